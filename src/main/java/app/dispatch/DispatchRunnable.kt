package app.dispatch

import app.camera.MeteringRepeatingManager
import app.futures.SnapshotHost

/** Runs one of several tasks, selected by [kind]; kind 7 completes [second] with whether metering repeating is attached. */
class DispatchRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        (second as SnapshotHost.ErrorListener).set((first as MeteringRepeatingManager).isAttached)
    }
}
