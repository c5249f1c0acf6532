/*
 * Provides a base encoder and decoder in one class that refuses values unless a subclass overrides
 * it. Typed encode methods throw InvalidException through encodeUnsupported. Untyped decode
 * methods throw through throwUntypedUnsupported. Element-level encodes run the encodeElementPrefix
 * hook and then forward to the single-value encode. Element-level decodes ignore descriptor and
 * index and forward to the single-value decode. Structure begin methods return this same instance,
 * serializable and optional-entry writes go to the getDelegate sink, and navigation reduces to
 * getIndexAt and getSequenceIndex.
 */
package app.codec

import animation.FloatTarget
import checks.Checks
import compat.HostCompat
import descriptor.ElementDescriptor
import encoding.StructureDecoder
import encoding.StructureEncoder
import encoding.ValueDecoder
import encoding.ValueEncoder
import function.ValueCallback
import lookup.LookupKey
import lookup.LookupTag
import media.MetadataBuffer
import media.MetadataResult
import navigation.IndexNavigator
import plugin.IndexedDescriptor
import result.ResultSink
import serial.InvalidException
import serial.ValueSerializer
import shared.SharedConfig
import support.SupportContract
import types.TypeToken

import android.graphics.Typeface

import java.io.Serializable
import java.nio.ByteBuffer

@Suppress("LargeClass", "TooManyFunctions")
abstract class AbstractEncoder : SupportContract, ValueDecoder, StructureDecoder, ValueEncoder, StructureEncoder,
    IndexNavigator, ResultSink {

    /**
     * Only toString reads kind: kind 15 builds a description from describeSelf and raw values, and
     * any other kind uses the default string.
     */
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * The source argument is ignored and kind is fixed at 26, so toString for such an instance
     * always takes the default branch.
     */
    constructor(source: HostCompat.Source) {
        kind = 26
    }

    /**
     * Looked up by string key; hasNoResult expects a Boolean or null, and toString expects a
     * String or List or null for the keys it queries.
     */
    abstract fun decodeRawValue(tag: String): Any?
    abstract fun decodeObjectValue(tag: LookupKey): Any?
    abstract fun getIndexAt(index: Int): Int
    abstract fun getSequenceIndex(index: Int): Int
    abstract fun hasNextValue(): Boolean
    abstract fun matchesTag(tag: LookupTag): Boolean
    abstract fun setFloatTo(tag: FloatTarget, value: Float)
    abstract fun getFloatFrom(tag: FloatTarget): Float
    abstract override fun decodeLongValue(): Long
    abstract fun decodeAs(deserializer: TypeToken<*>, tag: Any?): ValueSerializer<*>
    abstract fun decodeValue(): Any?
    abstract override fun decodeShortValue(): Short
    abstract override fun decodeIntValue(): Int
    abstract override fun decodeByteValue(): Byte
    abstract fun isNullValue(): Boolean
    abstract fun decodeSerializableKey(name: String, deserializer: TypeToken<*>): ValueSerializer<*>
    abstract fun applyTypeface(typeface: Typeface, isPressed: Boolean)
    abstract fun decodeInlineClass(name: String, count: ValueCallback): AbstractEncoder
    abstract fun describeSelf(): String
    abstract fun writeBytes(byteArray: ByteArray, start: Int, end: Int)
    abstract fun skipValue(index: Int)
    /**
     * Receives the serializable and optional-entry writes that this class forwards instead of
     * encoding itself; it is fetched again on each forwarded call.
     */
    abstract fun getDelegate(): ResultSink
    /**
     * decodeFromBuffer calls this only after checking the buffer layout, passing the same buffer
     * object that input.data holds.
     */
    abstract fun decodeFromBufferImpl(encoded: MetadataBuffer, buffer: ByteBuffer): MetadataResult

    /**
     * Returning this means nested structures are decoded with the current instance's state rather
     * than a fresh decoder.
     */
    override fun beginStructure(descriptor: ElementDescriptor): StructureDecoder = this

    /**
     * Resolves the child descriptor at index and then defers to beginStructureAt, so overriding
     * beginStructureAt changes both entry points.
     */
    override fun beginStructureIndexed(descriptor: IndexedDescriptor, index: Int): ValueDecoder {
        return beginStructureAt(descriptor.getElementDescriptor(index))
    }

    override fun beginStructureAt(descriptor: ElementDescriptor): ValueDecoder {
        return this
    }

    override fun beginCollection(descriptor: ElementDescriptor): StructureEncoder {
        return this
    }

    override fun beginStructureInline(descriptor: ElementDescriptor): ValueEncoder {
        return this
    }

    /**
     * Every encode*Element method uses this order, prefix hook first and value second, so anything
     * a subclass writes in encodeElementPrefix comes before the value.
     */
    override fun encodeBooleanElement(descriptor: ElementDescriptor, index: Int, value: Boolean) {
        encodeElementPrefix(descriptor, index)
        encodeBoolean(value)
    }

    override fun encodeBoolean(value: Boolean) {
        encodeUnsupported(value)
    }

    override fun decodeBooleanValue(): Boolean {
        return throwUntypedUnsupported()
    }

    override fun encodeByteElement(descriptor: IndexedDescriptor, index: Int, value: Byte) {
        encodeElementPrefix(descriptor, index)
        encodeByte(value)
    }

    override fun encodeByte(value: Byte) {
        encodeUnsupported(value)
    }

    override fun encodeShortElement(descriptor: IndexedDescriptor, index: Int, value: Short) {
        encodeElementPrefix(descriptor, index)
        encodeShort(value)
    }

    override fun encodeShort(value: Short) {
        encodeUnsupported(value)
    }

    override fun encodeCharElement(descriptor: IndexedDescriptor, index: Int, value: Char) {
        encodeElementPrefix(descriptor, index)
        encodeChar(value)
    }

    override fun encodeChar(value: Char) {
        encodeUnsupported(value)
    }

    override fun decodeCharValue(): Char {
        return throwUntypedUnsupported()
    }

    override fun encodeIntElement(index: Int, value: Int, descriptor: ElementDescriptor) {
        encodeElementPrefix(descriptor, index)
        encodeInt(value)
    }

    override fun encodeInt(value: Int) {
        encodeUnsupported(value)
    }

    override fun encodeLongElement(descriptor: ElementDescriptor, index: Int, value: Long) {
        encodeElementPrefix(descriptor, index)
        encodeLong(value)
    }

    override fun encodeLong(value: Long) {
        encodeUnsupported(value)
    }

    override fun encodeStringElement(descriptor: ElementDescriptor, index: Int, value: String) {
        encodeElementPrefix(descriptor, index)
        encodeString(value)
    }

    override fun encodeString(value: String) {
        encodeUnsupported(value)
    }

    override fun decodeRawValueString(): String {
        return throwUntypedUnsupported()
    }

    override fun <T> encodeSerializableElement(
        descriptor: ElementDescriptor,
        index: Int,
        serializer: ValueSerializer<T>,
        value: T
    ) {
        encodeElementPrefix(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    /**
     * Descriptor, index and previousValue are ignored, so the value is always read fresh through
     * decodeSerializableValue and never merged with the previous one.
     */
    override fun <T> decodeSerializableElement(
        descriptor: ElementDescriptor,
        index: Int,
        deserializer: ValueSerializer<T>,
        previousValue: T?
    ): T {
        return decodeSerializableValue(deserializer)
    }

    override fun <T : Any> encodeNullableSerializableElement(
        descriptor: ElementDescriptor,
        index: Int,
        serializer: ValueSerializer<T>,
        value: T?
    ) {
        encodeElementPrefix(descriptor, index)
        encodeNullableSerializableValue(serializer, value)
    }

    override fun encodeSerializable(serializable: Serializable) {
        getDelegate().encodeSerializable(serializable)
    }

    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: ElementDescriptor,
        index: Int,
        deserializer: ValueSerializer<T?>,
        previousValue: T?
    ): T? {
        if (!deserializer.descriptor.isNullable && !isDecodingNullable()) {
            return null
        }
        return decodeSerializableValue(deserializer)
    }

    /**
     * Open so a subclass can accept values instead of throwing. The message names the value's
     * class and this encoder's class, e.g. an Int value reports class kotlin.Int.
     */
    open fun encodeUnsupported(value: Any) {
        throw InvalidException(
            "Non-serializable ${value::class} is not supported by ${this::class} encoder"
        )
    }

    /**
     * Returns Nothing so callers returning Boolean, Char, Double, Float, Int or String can return
     * its result directly.
     */
    open fun throwUntypedUnsupported(): Nothing {
        throw InvalidException("${this::class} can't retrieve untyped values")
    }

    /**
     * Like the other decode*Element methods, this drops descriptor and index and reads the next
     * value through the single-value method.
     */
    override fun decodeBooleanElement(descriptor: ElementDescriptor, index: Int): Boolean {
        return decodeBooleanValue()
    }

    override fun decodeByteElement(descriptor: IndexedDescriptor, index: Int): Byte {
        return decodeByteValue()
    }

    override fun decodeCharElement(descriptor: IndexedDescriptor, index: Int): Char {
        return decodeCharValue()
    }

    override fun decodeDoubleElement(descriptor: ElementDescriptor, index: Int): Double {
        return decodeDoubleValue()
    }

    override fun decodeFloatElement(descriptor: IndexedDescriptor, index: Int): Float {
        return decodeFloatValue()
    }

    override fun decodeIntElement(descriptor: ElementDescriptor, index: Int): Int {
        return decodeIntValue()
    }

    override fun decodeLongElement(descriptor: ElementDescriptor, index: Int): Long {
        return decodeLongValue()
    }

    override fun decodeShortElement(descriptor: IndexedDescriptor, index: Int): Short {
        return decodeShortValue()
    }

    override fun decodeStringElement(descriptor: ElementDescriptor, index: Int): String {
        return decodeRawValueString()
    }

    /**
     * Enum indices are treated as untyped here, so this throws unless a subclass overrides it.
     */
    override fun decodeEnum(enumDescriptor: ElementDescriptor): Int {
        return throwUntypedUnsupported()
    }

    override fun decodeDoubleValue(): Double {
        return throwUntypedUnsupported()
    }

    override fun decodeFloatValue(): Float {
        return throwUntypedUnsupported()
    }

    /**
     * Nothing needs closing because every begin method handed back this same instance.
     */
    override fun endStructure(descriptor: ElementDescriptor) {
    }

    /**
     * The prefix for the containing element is written before the inline child encoder is opened,
     * so the child's values follow it.
     */
    override fun encodeInlineStructure(descriptor: IndexedDescriptor, index: Int): ValueEncoder {
        encodeElementPrefix(descriptor, index)
        return beginStructureInline(descriptor.getElementDescriptor(index))
    }

    /**
     * Passes the index boxed as an Int, so the error message names kotlin.Int rather than the enum
     * type.
     */
    override fun encodeEnum(enumDescriptor: ElementDescriptor, index: Int) {
        encodeUnsupported(index)
    }

    override fun encodeDouble(value: Double) {
        encodeUnsupported(value)
    }

    override fun putOptionalEntry(key: String, values: HashMap<*, *>) {
        getDelegate().putOptionalEntry(key, values)
    }

    override fun encodeDoubleElement(descriptor: ElementDescriptor, index: Int, value: Double) {
        encodeElementPrefix(descriptor, index)
        encodeDouble(value)
    }

    override fun encodeFloatElement(descriptor: IndexedDescriptor, index: Int, value: Float) {
        encodeElementPrefix(descriptor, index)
        encodeFloat(value)
    }

    override fun encodeFloat(value: Float) {
        encodeUnsupported(value)
    }

    /**
     * Null is rejected by its own method because encodeUnsupported takes a non-null value to name
     * its class.
     */
    override fun encodeNull() {
        throw InvalidException("'null' is not supported by default")
    }

    /**
     * Reads the noResult entry; a missing entry or a non-Boolean value yields false.
     */
    open fun hasNoResult(): Boolean = decodeRawValue("noResult") as? Boolean ?: false

    /**
     * Defaults to true; decodeNullableSerializableElement consults this before reading a value.
     */
    override fun isDecodingNullable(): Boolean = true

    /**
     * The !! throws NullPointerException when data is null. The buffer must be at position 0 and
     * backed by an array starting at offset 0; otherwise Checks.checkArgument receives false
     * before decodeFromBufferImpl runs.
     */
    open fun decodeFromBuffer(input: MetadataBuffer): MetadataResult {
        val data = input.data!!
        Checks.checkArgument(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0)
        return decodeFromBufferImpl(input, data)
    }

    override fun getIndexOfValue(i: Int): Int = getIndexAt(i)

    override fun getSequenceOfValue(i: Int): Int = getSequenceIndex(i)

    /**
     * Returns the index at i only if that index has an index of its own. E.g. getIndexAt(4)=2 and
     * getIndexAt(2)=0 gives 2, but getIndexAt(2)=-1 gives -1.
     */
    override fun findPreviousIndex(i: Int): Int {
        val indexAt = getIndexAt(i)
        if (indexAt == -1) {
            return -1
        }
        return if (getIndexAt(indexAt) != -1) indexAt else -1
    }

    /**
     * Runs before every element write and does nothing by default; a subclass can override it to
     * emit per-element framing from the descriptor and index.
     */
    open fun encodeElementPrefix(descriptor: ElementDescriptor, index: Int) = Unit

    /**
     * Mirrors findPreviousIndex over getSequenceIndex: the next index is returned only when it has
     * a successor too, and -1 from either lookup gives -1.
     */
    override fun findNextIndex(i: Int): Int {
        val sequenceOf = getSequenceIndex(i)
        if (sequenceOf == -1) {
            return -1
        }
        return if (getSequenceIndex(sequenceOf) != -1) sequenceOf else -1
    }

    override fun toString(): String {
        return when (this.kind) {
            // The casts expect sql to hold a String and arguments a List. Another type throws
            // ClassCastException, while a missing value prints as null.
            15 -> describeSelf() + " " + (decodeRawValue("sql") as String?) +
                " " + (decodeRawValue("arguments") as List<*>?)
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Puts the message before the value, e.g. value x with message Bad gives "Bad value: x".
         */
        @JvmStatic
        fun formatValueMessage(value: Any, message: String): String =
            "$message value: $value"

        @JvmField
        @Volatile
        var sharedConfig: SharedConfig.Entry? = null
    }
}
