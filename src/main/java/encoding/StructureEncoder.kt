/*
 * Declares how a structure is written element by element: each call names the structure's
 * descriptor and the element's index, along with the value for that slot.
 */
package encoding

import descriptor.ElementDescriptor
import plugin.IndexedDescriptor
import serial.ValueSerializer

/** Writes the elements of a structure. */
interface StructureEncoder {
    fun encodeBooleanElement(descriptor: ElementDescriptor, index: Int, value: Boolean)
    fun encodeByteElement(descriptor: IndexedDescriptor, index: Int, value: Byte)
    fun encodeShortElement(descriptor: IndexedDescriptor, index: Int, value: Short)
    fun encodeCharElement(descriptor: IndexedDescriptor, index: Int, value: Char)
    /**
     * Unlike its siblings, this takes the index and value first and the descriptor last, so
     * callers must keep this order.
     */
    fun encodeIntElement(index: Int, value: Int, descriptor: ElementDescriptor)
    fun encodeLongElement(descriptor: ElementDescriptor, index: Int, value: Long)
    fun encodeFloatElement(descriptor: IndexedDescriptor, index: Int, value: Float)
    fun encodeDoubleElement(descriptor: ElementDescriptor, index: Int, value: Double)
    fun encodeStringElement(descriptor: ElementDescriptor, index: Int, value: String)
    /**
     * Returns a ValueEncoder for writing the nested element as a single value.
     */
    fun encodeInlineStructure(descriptor: IndexedDescriptor, index: Int): ValueEncoder
    fun <T> encodeSerializableElement(descriptor: ElementDescriptor, index: Int, serializer: ValueSerializer<T>, value: T)
    /**
     * Accepts a null value with a serializer of non-null T, the element-level counterpart of
     * ValueEncoder.encodeNullableSerializableValue.
     */
    fun <T : Any> encodeNullableSerializableElement(descriptor: ElementDescriptor, index: Int, serializer: ValueSerializer<T>, value: T?)
}
