package unnamed

import shoppay.PrimaryButtonShape

/**
 * Makes a composition local's default value, chosen by kind. Kind 5: the primary button shape
 * with every size unspecified.
 */
class DefaultsSupplier(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        5 -> PrimaryButtonShape()
        else -> null
    }
}
