package app.dispatch

import app.camera.MeteringRepeatingManager
import app.futures.SnapshotHost

/** Runs one of several tasks, selected by [kind]; kind 7 completes [payload] with whether the [target] manager's metering repeating is attached. */
class DispatchRunnable(val kind: Int, val target: Any?, val payload: Any?) : Runnable {
    override fun run() {
        (payload as SnapshotHost.ErrorListener).set((target as MeteringRepeatingManager).isAttached)
    }
}
