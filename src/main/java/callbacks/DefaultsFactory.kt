package callbacks

import theme.ThemeColors

/**
 * Makes a composition local's default value, chosen by kind. Kind 2: the ShopPay colours.
 */
class DefaultsFactory(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> ThemeColors.Default
        else -> null
    }
}
