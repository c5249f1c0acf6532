package app.executors

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** CameraX's main-thread executor under this package's name. */
object ExecutorProvider {
    private val main = Executor { Handler(Looper.getMainLooper()).post(it) }

    @JvmStatic
    fun executor(): Executor = main
}
