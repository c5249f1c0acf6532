package app.camerax

import app.signin.PendingResult

/** Hands results to pending calls. */
object CameraResults {
    @JvmStatic
    fun deliver(handle: StreamHandle, pending: PendingResult) = pending.result.success(handle)
}
