/*
 * Four of the five state changes are posted to the executor as runnables carrying this adapter and
 * the session; a configure failure instead reaches the wrapped callback directly.
 */
package camera.session

import android.hardware.camera2.CameraCaptureSession
import app.dispatch.ActionRunnable
import app.dispatch.CompletionRunnable
import app.dispatch.RequestRunnable
import app.dispatch.StateRunnable
import java.util.concurrent.Executor

/** Hands capture-session state changes on to [callback], on [executor]. */
class StateCallbackAdapter(@JvmField val callback: CameraCaptureSession.StateCallback, private val executor: Executor) : CameraCaptureSession.StateCallback() {
    override fun onConfigured(session: CameraCaptureSession) = executor.execute(CompletionRunnable(0, this, session))

    /**
     * This runs on the thread that reports the failure, unlike the other changes, so it is not
     * ordered behind them on the executor.
     */
    override fun onConfigureFailed(session: CameraCaptureSession) = callback.onConfigureFailed(session)

    override fun onActive(session: CameraCaptureSession) = executor.execute(ActionRunnable(0, this, session))

    override fun onReady(session: CameraCaptureSession) = executor.execute(RequestRunnable(0, this, session))

    override fun onClosed(session: CameraCaptureSession) = executor.execute(StateRunnable(0, this, session))
}
