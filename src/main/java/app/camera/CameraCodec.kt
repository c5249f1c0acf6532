package app.camera

import app.callbacks.PigeonCodec
import app.camerax.MeteringMode
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/** The camera plug-in's codec: its enums as pigeon writes them, type 129 on and then the index; the rest as PigeonCodec. */
class CameraCodec(registrar: CameraPluginRegistrar) : PigeonCodec(registrar) {
    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        val type = ENUMS.indexOf<Class<*>?>(value?.javaClass)
        if (type < 0) return super.writeValue(stream, value)
        stream.write(FIRST_ENUM + type)
        super.writeValue(stream, (value as Enum<*>).ordinal)
    }

    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
        val index = (type.toInt() and 0xFF) - FIRST_ENUM
        if (index !in ENUMS.indices) return super.readValueOfType(type, buffer)
        return (readValue(buffer) as Number?)?.let { ENUMS[index].enumConstants[it.toInt()] }
    }

    private companion object {
        const val FIRST_ENUM = 129

        /** LensFacing, LiveDataSupportedType, VideoQuality, MeteringMode, the two fallback rules, CameraStateType and CameraXFlashMode. */
        val ENUMS = listOf<Class<out Enum<*>>>(yf.b0_2::class.java, ObservedDataType::class.java, yf.z1_2::class.java, MeteringMode::class.java, yf.t1::class.java, FallbackRule::class.java, CameraStateType::class.java, FlashMode::class.java)
    }
}
