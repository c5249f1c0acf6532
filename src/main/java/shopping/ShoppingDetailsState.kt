package shopping

import com.stripe.android.financialconnections.presentation.Async

/** The state of the shopping details sheet: its loaded payload. */
data class ShoppingDetailsState(val payload: Async<Any?> = Async.Uninitialized)
