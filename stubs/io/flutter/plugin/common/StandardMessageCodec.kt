/*
 * Stand-in for Flutter's StandardMessageCodec: a tagged binary encoding of null, booleans, numbers,
 * strings, byte arrays, lists and maps. Subclasses add their own types through writeValue and
 * readValueOfType, as pigeon codecs do.
 */
package io.flutter.plugin.common

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

open class StandardMessageCodec : MessageCodec<Any?> {
    override fun encodeMessage(message: Any?): ByteBuffer? {
        if (message == null) return null
        val stream = ByteArrayOutputStream()
        writeValue(stream, message)
        val bytes = stream.toByteArray()
        return ByteBuffer.allocateDirect(bytes.size).order(ByteOrder.nativeOrder()).put(bytes).also { it.flip() }
    }

    override fun decodeMessage(message: ByteBuffer?): Any? {
        if (message == null) return null
        message.order(ByteOrder.nativeOrder())
        val value = readValue(message)
        require(!message.hasRemaining()) { "Message corrupted" }
        return value
    }

    /**
     * Every size takes eight bytes here, unlike Flutter, which writes a size below 254 in one byte
     * and a larger one after a 254 or 255 marker.
     */
    protected fun writeSize(stream: ByteArrayOutputStream, size: Int) = writeLong(stream, size.toLong())

    protected fun writeLong(stream: ByteArrayOutputStream, value: Long) {
        val buffer = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(value)
        stream.write(buffer.array())
    }

    protected fun writeBytes(stream: ByteArrayOutputStream, bytes: ByteArray) {
        writeSize(stream, bytes.size)
        stream.write(bytes)
    }

    /**
     * Ints take eight bytes and doubles get no 8-byte alignment here, and typed arrays and
     * BigInteger throw, unlike Flutter, which writes ints in four bytes, pads doubles and encodes
     * those types.
     */
    open fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        when (value) {
            null -> stream.write(NULL)
            true -> stream.write(TRUE)
            false -> stream.write(FALSE)
            is Int, is Short, is Byte -> { stream.write(INT); writeLong(stream, (value as Number).toLong()) }
            is Long -> { stream.write(LONG); writeLong(stream, value) }
            is Float, is Double -> { stream.write(DOUBLE); writeLong(stream, (value as Number).toDouble().toRawBits()) }
            is String -> { stream.write(STRING); writeBytes(stream, value.toByteArray(Charsets.UTF_8)) }
            is ByteArray -> { stream.write(BYTE_ARRAY); writeBytes(stream, value) }
            is List<*> -> { stream.write(LIST); writeSize(stream, value.size); value.forEach { writeValue(stream, it) } }
            is Map<*, *> -> {
                stream.write(MAP); writeSize(stream, value.size)
                value.forEach { (k, v) -> writeValue(stream, k); writeValue(stream, v) }
            }
            else -> throw IllegalArgumentException("Unsupported value: '$value' of type '${value.javaClass}'")
        }
    }

    protected fun readSize(buffer: ByteBuffer): Int = buffer.getLong().toInt()

    protected fun readValue(buffer: ByteBuffer): Any? {
        require(buffer.hasRemaining()) { "Message corrupted" }
        return readValueOfType(buffer.get(), buffer)
    }

    open fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? = when (type.toInt()) {
        NULL -> null
        TRUE -> true
        FALSE -> false
        INT -> buffer.getLong().toInt()
        LONG -> buffer.getLong()
        DOUBLE -> Double.fromBits(buffer.getLong())
        STRING -> String(ByteArray(readSize(buffer)).also { buffer.get(it) }, Charsets.UTF_8)
        BYTE_ARRAY -> ByteArray(readSize(buffer)).also { buffer.get(it) }
        LIST -> ArrayList<Any?>().apply { repeat(readSize(buffer)) { add(readValue(buffer)) } }
        MAP -> HashMap<Any?, Any?>().apply { repeat(readSize(buffer)) { put(readValue(buffer), readValue(buffer)) } }
        else -> throw IllegalArgumentException("Message corrupted")
    }

    companion object {
        @JvmField val INSTANCE = StandardMessageCodec()
        private const val NULL = 0
        private const val TRUE = 1
        private const val FALSE = 2
        private const val INT = 3
        private const val LONG = 4
        private const val DOUBLE = 6
        private const val STRING = 7
        private const val BYTE_ARRAY = 8
        private const val LIST = 12
        private const val MAP = 13
    }
}
