package app.callbacks

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * The registrar's codec: standard values as they are, any other object as type 128 and its identifier in
 * the registrar's instance manager (added there when it is new, and Dart told of it), read back as that instance.
 * The plug-in's [enums] are written as pigeon writes them: the type ([firstEnum] on, in the list's order) and the index.
 */
open class PigeonCodec(val registrar: PigeonRegistrar, private val firstEnum: Int = 129, private val enums: List<Class<*>> = emptyList()) :
    StandardMessageCodec() {
    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        if (value == null || value is Boolean || value is Number || value is String || value is ByteArray ||
            value is List<*> || value is Map<*, *>) {
            super.writeValue(stream, value)
            return
        }
        val enum = enums.indexOf(value.javaClass)
        if (enum >= 0) {
            stream.write(firstEnum + enum)
            super.writeValue(stream, (value as Enum<*>).ordinal)
            return
        }
        val manager = registrar.instanceManager
        val identifier = manager.getIdentifierForStrongReference(value) ?: manager.addHostCreatedInstance(value).also { registrar.newInstance(value, it) }
        stream.write(INSTANCE)
        super.writeValue(stream, identifier)
    }

    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
        val enum = enums.getOrNull((type.toInt() and 0xFF) - firstEnum)
        return if (type.toInt() and 0xFF == INSTANCE) registrar.instanceManager.getInstance<Any>(readValue(buffer) as Long)
        else if (enum != null) (readValue(buffer) as Number?)?.let { enum.enumConstants[it.toInt()] }
        else super.readValueOfType(type, buffer)
    }

    private companion object {
        const val INSTANCE = 128
    }
}
