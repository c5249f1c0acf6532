package camera2

import android.hardware.camera2.CameraCaptureSession
import app.dispatch.CompletionRunnable
import camera.session.StateCallbackAdapter
import java.util.concurrent.Executor

/** The capture sessions being created and open. */
class SessionRepository {
    @JvmField val lock = Any()
    @JvmField val creatingSessions = LinkedHashSet<SyncCaptureSession>()
    @JvmField val openSessions = LinkedHashSet<SyncCaptureSession>()
}

/** The framework session under a session's wrapper. */
class CaptureSessionCompat(@JvmField val session: Any?)

/** A capture session in [repository], whose states reach [adapter]; [stateCallback] is told when it closes. */
class SyncCaptureSession(@JvmField val repository: SessionRepository, @JvmField val stateCallback: StateCallback) {
    fun interface StateCallback {
        fun onSessionClosed(session: CaptureSessionCompat)
    }

    @JvmField var sessionCompat: CaptureSessionCompat? = null
    @JvmField var adapter: StateCallbackAdapter? = null
    @JvmField var closed = false

    fun onClosedInternal(session: CaptureSessionCompat) {
        closed = true
    }

    /** Closes the framework session; [executor] then takes this one out of the repository. */
    fun close(executor: Executor) {
        val compat = sessionCompat ?: CaptureSessionCompat(null)
        (compat.session as CameraCaptureSession?)?.close()
        executor.execute(CompletionRunnable(16, this, compat))
    }
}
