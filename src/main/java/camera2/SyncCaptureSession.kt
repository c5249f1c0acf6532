package camera2

/** The capture sessions being created and open. */
class SessionRepository {
    @JvmField val lock = Any()
    @JvmField val creatingSessions = LinkedHashSet<SyncCaptureSession>()
    @JvmField val openSessions = LinkedHashSet<SyncCaptureSession>()
}

/** The framework session under a session's wrapper. */
class CaptureSessionCompat(@JvmField val session: Any?)

/** A capture session in [repository]; [stateCallback] is told when it closes. */
class SyncCaptureSession(@JvmField val repository: SessionRepository, @JvmField val stateCallback: StateCallback) {
    fun interface StateCallback {
        fun onSessionClosed(session: CaptureSessionCompat)
    }

    @JvmField var sessionCompat: CaptureSessionCompat? = null
    @JvmField var closed = false

    fun onClosedInternal(session: CaptureSessionCompat) {
        closed = true
    }
}
