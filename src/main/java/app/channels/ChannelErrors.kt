package app.channels

import app.camera.CameraFlutterError

/** Fails the callback of a camera call whose channel could not be reached. */
object ChannelErrors {
    @JvmStatic
    fun failChannel(code: String, message: String, details: String, apiName: String, callback: Any?) =
        @Suppress("UNCHECKED_CAST") D.o_2.e(CameraFlutterError(code, message, details), apiName, callback as (Any?) -> Any?)
}
