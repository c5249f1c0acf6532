package app.callbacks

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * The registrar's codec: standard values as they are, any other object as type 128 and its identifier in
 * the registrar's instance manager (added there when it is new, and Dart told of it), read back as that instance.
 */
open class PigeonCodec(val registrar: PigeonRegistrar) : StandardMessageCodec() {
    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        if (value == null || value is Boolean || value is Number || value is String || value is ByteArray ||
            value is List<*> || value is Map<*, *>) {
            super.writeValue(stream, value)
            return
        }
        val manager = registrar.instanceManager
        val identifier = manager.getIdentifierForStrongReference(value) ?: manager.addHostCreatedInstance(value).also { registrar.newInstance(value, it) }
        stream.write(INSTANCE)
        super.writeValue(stream, identifier)
    }

    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? =
        if (type.toInt() and 0xFF == INSTANCE) registrar.instanceManager.getInstance<Any>(readValue(buffer) as Long)
        else super.readValueOfType(type, buffer)

    private companion object {
        const val INSTANCE = 128
    }
}
