/*
 * Declares how single values are written; serializers drive it through encodeSerializableValue.
 */
package encoding

import descriptor.ElementDescriptor
import serial.ValueSerializer

/** Writes single values. */
interface ValueEncoder {
    fun encodeBoolean(value: Boolean)
    fun encodeByte(value: Byte)
    fun encodeShort(value: Short)
    fun encodeChar(value: Char)
    fun encodeInt(value: Int)
    fun encodeLong(value: Long)
    fun encodeFloat(value: Float)
    fun encodeDouble(value: Double)
    fun encodeString(value: String)
    fun encodeNull()
    fun encodeEnum(enumDescriptor: ElementDescriptor, index: Int)
    /**
     * Returns a StructureEncoder, so a collection's items are written by index.
     */
    fun beginCollection(descriptor: ElementDescriptor): StructureEncoder
    fun beginStructureInline(descriptor: ElementDescriptor): ValueEncoder

    /**
     * Passes this encoder and the value to the serializer, which picks the encode calls.
     */
    fun <T> encodeSerializableValue(serializer: ValueSerializer<T>, value: T) = serializer.serialize(this, value)

    fun <T : Any> encodeNullableSerializableValue(serializer: ValueSerializer<T>, value: T?) {
        // A null value goes to encodeNull and never reaches the serializer, which is why the
        // serializer only needs to handle non-null T.
        if (value == null) encodeNull() else encodeSerializableValue(serializer, value)
    }
}
