package cameraimpl

import streaminfo.StreamState

/** A source of stream-state values that observers follow. */
class Observable {
    fun interface Observer {
        fun onNewData(value: StreamState.Value)
    }
}
