package concurrent.executors

import java.util.concurrent.Executor

object CameraExecutors {
    /** Runs each task at once on the calling thread. */
    @JvmStatic
    fun direct(): Executor = Executor { it.run() }
}
