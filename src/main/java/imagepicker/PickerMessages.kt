package imagepicker

import io.flutter.plugin.common.StandardMessageCodec
import java.nio.ByteBuffer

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
    class ImageOptions(maxWidth: Double?, maxHeight: Double?, quality: Long) : Ff.p_2.g_2(maxWidth, maxHeight, quality.toDouble())

    class PickerError(@JvmField val code: String, message: String?, @JvmField val details: Any? = null) : RuntimeException(message)

    /** The plug-in's pigeon codec: its enums arrive as their index, its classes as the list of their fields. */
    object Codec : StandardMessageCodec() {
        override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
            val code = type.toInt() and 0xFF
            if (code <= 128) return super.readValueOfType(type, buffer)
            val value = readValue(buffer)
            fun field(index: Int) = (value as List<*>)[index]
            return when (code) {
                129 -> SourceCamera.values()[(value as Number).toInt()]
                130 -> SourceType.values()[(value as Number).toInt()]
                132 -> GeneralOptions(field(0) as Boolean, field(1) as Boolean, field(2) as Long?)
                133 -> ImageOptions(field(0) as Double?, field(1) as Double?, field(2) as Long)
                134 -> MediaSelection(field(0))
                135 -> value // the video options, [maxDurationSeconds], which nothing reads
                136 -> SourceSpec(field(0) as SourceType, field(1) as SourceCamera?)
                else -> throw IllegalArgumentException("Message corrupted")
            }
        }
    }
}
