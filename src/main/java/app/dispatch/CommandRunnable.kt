package app.dispatch

import app.camera2.CaptureControl
import concurrent.FutureAdapter

/** Runs a command on its [target]'s executor; kind 8 updates a capture session's configuration and completes [payload]. */
class CommandRunnable(val kind: Int, val target: Any?, val payload: Any?) : Runnable {
    override fun run() {
        val control = target as CaptureControl
        @Suppress("UNCHECKED_CAST")
        val completer = payload as FutureAdapter.Completer<Any?>
        control.updateSessionConfig()
        completer.set(null)
    }
}
