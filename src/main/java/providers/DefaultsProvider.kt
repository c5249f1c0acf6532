package providers

import theme.ThemeTypography

/**
 * Makes a composition local's default value, chosen by kind. Kind 5: the ShopPay typography.
 */
class DefaultsProvider(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        5 -> ThemeTypography.Default
        else -> null
    }
}
