package camera.zoom

/** A camera's characteristics as an extension session reports them: options by key and its zoom range source. */
class CameraCharacteristicsCompat(
    private val options: Map<String, Any?>,
    private val zoomRangeSource: ZoomRangeHolder?,
) {
    fun getZoomRangeSource(): ZoomRangeHolder? = zoomRangeSource

    fun getOption(key: String, defaultValue: Any?): Any? = options[key] ?: defaultValue

    companion object {
        const val bullseye = "camera.extension.bullseye"
        const val pixelburst = "camera.extension.pixelburst"
    }
}
