package app.callbacks

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * The WebView plug-in's codec: the registrar's codec, and the enums of its channels as pigeon writes them,
 * the type (131 OverScrollMode, 132 SslErrorType, 133 MixedContentMode) and the enum's index.
 */
class WebViewCodec(registrar: PigeonRegistrar) : PigeonCodec(registrar) {
    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        val index = value?.let { ENUMS.indexOf(it.javaClass) } ?: -1
        if (index < 0) return super.writeValue(stream, value)
        stream.write(FIRST_ENUM + index)
        super.writeValue(stream, (value as Enum<*>).ordinal)
    }

    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
        val enum = ENUMS.getOrNull((type.toInt() and 0xFF) - FIRST_ENUM) ?: return super.readValueOfType(type, buffer)
        return (readValue(buffer) as Number?)?.let { enum.enumConstants[it.toInt()] }
    }

    private companion object {
        const val FIRST_ENUM = 131
        val ENUMS: List<Class<*>> = listOf(OverScrollMode::class.java, Pf.H0_2::class.java, Pf.X_2::class.java)
    }
}
