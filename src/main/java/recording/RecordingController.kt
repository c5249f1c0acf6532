package recording

import media.RecordingSource

/** Controls the encoder side of a recording source. */
object RecordingController {
    /** Stops frames from reaching the encoder, as devices with that quirk need before the encoder stops. */
    @JvmStatic
    fun deactivateEncoderSurface(source: RecordingSource) {
        source.encoderSurfaceActive = false
    }
}
