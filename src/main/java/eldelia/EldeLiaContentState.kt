package eldelia

import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest
import com.stripe.android.financialconnections.model.u_2
import com.stripe.android.financialconnections.presentation.Async

/**
 * The state of the ID Consent Content.
 *
 * @property payload the payload to display.
 * @property acceptConsent the asynchronous state of the accept consent call.
 * @property viewEffect [ViewEffect] to be handled by the component.
 */
data class EldeLiaContentState(
    val payload: Async<Payload> = Async.Uninitialized,
    val acceptConsent: Async<FinancialConnectionsSessionManifest> = Async.Uninitialized,
    val viewEffect: ViewEffect? = null
) {

    /**
     * @property eldeLiaContentPane content of the pane to be displayed.
     */
    data class Payload(
        val eldeLiaContentPane: u_2,
    )

    /** Effects to be handled by the view. **/
    sealed interface ViewEffect {

        /**
         * Carries the URL the view should open; it is held in viewEffect, where null means no
         * effect is pending.
         */
        data class OpenUrl(
            val url: String,
        ) : ViewEffect
    }
}
