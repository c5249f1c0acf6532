package cameraimpl

import app.tasks2.StateSnapshot

/** A camera state that observers follow. */
class LiveState {
    fun interface Observer {
        fun onStateChanged(snapshot: StateSnapshot)
    }
}
