package encoder

import concurrent.FutureAdapter

/** A media encoder and the state it is in; released states accept no more work. */
class MediaEncoder {
    enum class State { CONFIGURED, STARTED, PAUSED, STOPPING, PENDING_START, PENDING_START_PAUSED, PENDING_RELEASE, ERROR, RELEASED }

    @JvmField var state = State.CONFIGURED

    /** Completers of input buffers asked for and not yet handed out. */
    @JvmField val acquisitionCompleters: MutableSet<FutureAdapter.Completer<*>> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /** How often work arrived while started. */
    @JvmField var startedSignals = 0

    fun handleStarted() {
        startedSignals++
    }
}
