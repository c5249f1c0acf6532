package cameraerrors

import cameraproxies.CameraError
import results.FailureDispatch

/** Fails a CameraX callback whose channel could not be reached. */
object CameraChannelFailure {
    @JvmStatic
    fun report(code: String, message: String, details: String, channelName: String, callback: Any?) =
        FailureDispatch.fail(CameraError(code, message, details), channelName, callback)
}
