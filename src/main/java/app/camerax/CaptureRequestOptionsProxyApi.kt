package app.camerax

import android.hardware.camera2.CaptureRequest
import app.camera.CameraPluginRegistrar
import app.camera2.Camera2Options
import camera.zoom.CaptureRequestBuilder
import camera.zoom.CaptureRequestConverter
import camera.zoom.Config

/** The camera plug-in's CaptureRequestOptions api. */
open class CaptureRequestOptionsProxyApi(val pigeonRegistrar: CameraPluginRegistrar) {
    /** The options that set each capture request key to its value. */
    fun createCaptureRequestOptions(options: Map<CaptureRequest.Key<*>, Any?>): Config {
        val builder = CaptureRequestBuilder()
        options.forEach { (key, value) -> builder.insertOption(Camera2Options.captureRequestOption(key), Config.OptionPriority.OPTIONAL, value) }
        return CaptureRequestConverter.from(builder)
    }
}
