package app.video

import app.videoconfig.VideoCaptureSettings
import camera.zoom.CaptureRequestBuilder

/** A video capture use case, with the settings it was built from. */
class VideoCaptureUseCase(val settings: VideoCaptureSettings) {
    /** Collects the options of a use case for [output]. */
    class Builder(val output: VideoOutput) {
        val mutableConfig = CaptureRequestBuilder()
    }
}
