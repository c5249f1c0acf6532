package app.camera2

import android.hardware.camera2.CaptureRequest
import camera.zoom.Config

/** The camera options that stand for Camera2 capture request keys. */
object Camera2Options {
    @JvmStatic
    fun captureRequestOption(key: CaptureRequest.Key<*>): Config.Option = Config.Option("camera2.captureRequest.option." + key.name, key)
}
