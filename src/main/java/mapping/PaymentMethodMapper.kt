package mapping

import paymentmethods.PaymentMethodItem

/** Turns saved payment methods into the rows a list shows. */
object PaymentMethodMapper {
    /** The row for [item]; it is the current one when its id is [currentId]. */
    fun map(item: PaymentMethodItem, displayConfig: Any?, displayContext: Any?, currentId: String?): DisplayedPaymentMethod =
        DisplayedPaymentMethod(item, displayConfig, displayContext, currentId != null && item.id == currentId)
}

/** A payment method as a list shows it. */
data class DisplayedPaymentMethod(
    val item: PaymentMethodItem,
    val displayConfig: Any?,
    val displayContext: Any?,
    val isCurrent: Boolean,
)
