package holders

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Holds a screen's state store; [provider] hands it out. */
class StateHolder {
    private val store = Store()

    fun provider(): Store = store

    /** The screen's state; [subscribe] starts it from an initial state. */
    class Store {
        private val mutableState = MutableStateFlow<Any?>(null)
        val state: StateFlow<Any?> = mutableState

        fun subscribe(initialState: Any?): Store {
            mutableState.value = initialState
            return this
        }
    }
}
