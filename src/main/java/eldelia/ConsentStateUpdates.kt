package eldelia

/** Reducers of the consent pane state; kind 0 asks the view to open [url]. */
class ConsentStateUpdates(val url: String, val kind: Int) : (EldeLiaContentState) -> EldeLiaContentState {
    override fun invoke(state: EldeLiaContentState): EldeLiaContentState =
        state.copy(viewEffect = EldeLiaContentState.ViewEffect.OpenUrl(url))
}
