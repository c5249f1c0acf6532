package imagepicker

/** The image picker's channel messages. */
object PickerMessages {
    /** What to pick: the image options, if images are picked. */
    class MediaSelection(@JvmField val imageSelection: Any?)

    /** Options of every pick: several items, the system photo picker, and the item limit. */
    class GeneralOptions(
        @JvmField val allowMultiple: Boolean,
        @JvmField val usePhotoPicker: Boolean,
        @JvmField val limit: Long?,
    )

    enum class SourceType { CAMERA, GALLERY }

    enum class SourceCamera { REAR, FRONT }

    /** Where to pick from: the camera, and which one, or the gallery. */
    class SourceSpec(@JvmField val type: SourceType, @JvmField val camera: SourceCamera? = null)

    /** How a picked image is scaled: largest width and height, and JPEG quality. */
    class ImageOptions(@JvmField val maxWidth: Double?, @JvmField val maxHeight: Double?, @JvmField val quality: Long)

    class PickerError(@JvmField val code: String, message: String?, @JvmField val details: Any? = null) : RuntimeException(message)
}
