/*
 * Groups three single-argument callbacks selected by kind, each using the two captured values; no
 * body reads arg. Kind 0 builds the initial DordeVikState from a Bundle. Kind 1 sends a
 * payment-methods retrieval analytics request. The fallback pushes one State's value into the
 * PrimaryButton held by another State.
 */
package dordevik.ui

import android.os.Bundle
import androidx.compose.runtime.State
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest.Pane
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.networking.PaymentAnalyticsRequestFactory
import com.stripe.android.networking.a_2
import com.stripe.android.paymentsheet.ui.PrimaryButton
import holders.StateHolder

class ViewBindingFunction1(val kind: Int, val receiver: Any?, val receiver2: Any?) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            // Example: a Bundle whose referrer equals some Pane's value yields that Pane. A null
            // Bundle, a missing key or an unmatched value leaves pane null, so the state starts
            // without a referrer pane.
            val pane = (receiver as Bundle?)?.getString("referrer")?.let { value ->
                Pane.entries.find { mode ->
                    mode.value == value
                }
            }
            (receiver2 as StateHolder).provider().subscribe(DordeVikState(pane = pane))
        }
        1 -> {
            val repository = receiver as a_2
            val request = PaymentAnalyticsRequestFactory.c(
                repository.l,
                PaymentAnalyticsEvent.CustomerRetrievePaymentMethods,
                receiver2 as Set<*>,
                null,
                null,
                null,
                null,
                60
            )
            // The request built above goes to the repository's i member, and the callback itself
            // returns only Unit.
            repository.i.a(request)
            Unit
        }
        else -> {
            // Both State values are read at invoke time. If the button is null nothing happens; a
            // null second value is still forwarded to d.
            val value = (receiver as State<*>).value as PrimaryButton?
            value?.d((receiver2 as State<*>).value as PrimaryButton.b_2?)
            Unit
        }
    }
}
