package app.cameravideo

/** CameraX's MediaSpec: its video spec, which holds the quality selector. */
class RecordingSpec(private val videoSpec: VideoSpec) {
    class VideoSpec(private val qualitySelector: Any?) {
        fun qualitySelector(): Any? = qualitySelector
    }

    fun videoSpec(): VideoSpec = videoSpec
}
