package eldelia

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** The view model of the consent pane: holds its state and applies reducers to it. */
class EldeLiaContentViewModel(initialState: EldeLiaContentState) : ViewModel() {
    private val mutableState = MutableStateFlow(initialState)
    val state: StateFlow<EldeLiaContentState> = mutableState

    fun setState(reducer: (EldeLiaContentState) -> EldeLiaContentState) {
        mutableState.update(reducer)
    }

    fun interface Factory {
        fun create(initialState: EldeLiaContentState): EldeLiaContentViewModel
    }
}
