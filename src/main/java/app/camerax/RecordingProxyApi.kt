package app.camerax

import app.camera.CameraPluginRegistrar
import app.video.Recording

/** The camera plug-in's Recording api: pauses a recording. */
open class RecordingProxyApi(val pigeonRegistrar: CameraPluginRegistrar) {
    fun applyTo(recording: Recording) = recording.pause()
}
