package presentation

import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest

/** The state of the bank-account sheet: its pane, the auth flow, and the effect waiting for the view. */
data class SheetViewState(
    val pane: FinancialConnectionsSessionManifest.Pane? = null,
    val authFlowState: AuthFlowState = AuthFlowState.Uninitialized,
    val viewEffect: Any? = null,
) {
    companion object {
        /** Copies [state]; a set bit in [mask] (bit 1 the auth flow, bit 2 the effect) keeps the old value. */
        @JvmStatic
        fun copy(state: SheetViewState, authFlowState: AuthFlowState, viewEffect: Any?, mask: Int): SheetViewState =
            state.copy(
                authFlowState = if (mask and 2 != 0) state.authFlowState else authFlowState,
                viewEffect = if (mask and 4 != 0) state.viewEffect else viewEffect,
            )
    }
}
