package forms

/** The state of a payment form. */
sealed interface FormState {
    /** A saved payment method is chosen; [b] and [c] are the form's extra values. */
    data class Saved(val paymentMethod: Method?, val b: Any?, val c: Any?) : FormState

    /** A saved payment method as the form knows it: by its id. */
    interface Method {
        val id: String?
    }
}
