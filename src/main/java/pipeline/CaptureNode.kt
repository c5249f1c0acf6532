package pipeline

import android.os.Looper
import app.tasks2.CaptureResult

/** CameraX's CaptureNode (M.q_2): a capture pipeline step run on the main thread; its one callback receives the results. */
class CaptureNode : M.q_2() {
    fun interface Callback {
        fun onResult(result: CaptureResult)
    }

    @JvmField var callback: Callback? = null

    fun currentCallback(): Callback? = callback

    fun verifyThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Not in main thread." }
    }
}
