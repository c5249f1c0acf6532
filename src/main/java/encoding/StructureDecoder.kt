/*
 * Declares how a structure is read element by element: each call takes the structure's descriptor
 * and the element's index, and returns that element's value.
 */
package encoding

import descriptor.ElementDescriptor
import plugin.IndexedDescriptor
import serial.ValueSerializer

/** Reads the elements of a structure. */
interface StructureDecoder {
    fun decodeBooleanElement(descriptor: ElementDescriptor, index: Int): Boolean
    /**
     * Byte, Short, Char and Float elements, and nested structures, take an IndexedDescriptor,
     * while the other calls take an ElementDescriptor, so implementations must accept both
     * descriptor types.
     */
    fun decodeByteElement(descriptor: IndexedDescriptor, index: Int): Byte
    fun decodeShortElement(descriptor: IndexedDescriptor, index: Int): Short
    fun decodeCharElement(descriptor: IndexedDescriptor, index: Int): Char
    fun decodeIntElement(descriptor: ElementDescriptor, index: Int): Int
    fun decodeLongElement(descriptor: ElementDescriptor, index: Int): Long
    fun decodeFloatElement(descriptor: IndexedDescriptor, index: Int): Float
    fun decodeDoubleElement(descriptor: ElementDescriptor, index: Int): Double
    fun decodeStringElement(descriptor: ElementDescriptor, index: Int): String
    /**
     * Returns a ValueDecoder, not a StructureDecoder, so the nested element is read as a single
     * value.
     */
    fun beginStructureIndexed(descriptor: IndexedDescriptor, index: Int): ValueDecoder
    fun <T> decodeSerializableElement(descriptor: ElementDescriptor, index: Int, deserializer: ValueSerializer<T>, previousValue: T?): T
    /**
     * The deserializer is typed for T?, so it can itself return null for this element.
     */
    fun <T : Any> decodeNullableSerializableElement(descriptor: ElementDescriptor, index: Int, deserializer: ValueSerializer<T?>, previousValue: T?): T?
    fun endStructure(descriptor: ElementDescriptor)
}
