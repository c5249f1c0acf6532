/*
 * Declares how single values are read; a serializer drives it through decodeSerializableValue.
 */
package encoding

import descriptor.ElementDescriptor
import serial.ValueSerializer

/** Reads single values. */
interface ValueDecoder {
    fun decodeBooleanValue(): Boolean
    fun decodeByteValue(): Byte
    fun decodeShortValue(): Short
    fun decodeCharValue(): Char
    fun decodeIntValue(): Int
    fun decodeLongValue(): Long
    fun decodeFloatValue(): Float
    fun decodeDoubleValue(): Double
    fun decodeRawValueString(): String
    /**
     * Returns an Int, the reading counterpart of the index passed to ValueEncoder.encodeEnum.
     */
    fun decodeEnum(enumDescriptor: ElementDescriptor): Int
    /**
     * beginStructure opens element-wise reading, while beginStructureAt yields another
     * single-value decoder.
     */
    fun beginStructure(descriptor: ElementDescriptor): StructureDecoder
    fun beginStructureAt(descriptor: ElementDescriptor): ValueDecoder

    /**
     * Hands this decoder to the deserializer, which chooses which decode calls to make.
     */
    fun <T> decodeSerializableValue(deserializer: ValueSerializer<T>): T = deserializer.deserialize(this)
}
