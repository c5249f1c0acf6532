package paymentmethods

import forms.FormState

/** A saved payment method: its id and the label it is shown with. */
data class PaymentMethodItem(override val id: String?, val label: String) : FormState.Method
