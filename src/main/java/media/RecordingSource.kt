package media

/** The video source of a recording; its encoder surface is active while frames go to the encoder. */
class RecordingSource {
    @JvmField var encoderSurfaceActive = true
}
