/*
 * Tests AbstractEncoder through Recorder, a subclass that looks up named values in a map, answers
 * both index lookups from one int array, and logs element prefixes and int writes. The tests check
 * the base class's element writes, toString, hasNoResult, buffer decoding and index-chain lookups
 * against those stubs. The remaining overrides return fixed values or throw
 * UnsupportedOperationException.
 */
package app.codec

import android.graphics.Typeface
import animation.FloatTarget
import descriptor.ElementDescriptor
import function.ValueCallback
import lookup.LookupKey
import lookup.LookupTag
import media.MetadataBuffer
import media.MetadataResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import result.ResultSink
import serial.InvalidException
import serial.ValueSerializer
import types.TypeToken
import java.nio.ByteBuffer

class AbstractEncoderTest {
    /** An operation-like encoder: named values, an index chain, element prefixes recorded. */
    private class Recorder(kind: Int, val values: Map<String, Any?> = emptyMap(), val links: IntArray = IntArray(0)) : AbstractEncoder(kind) {
        /**
         * Holds prefix and int writes in call order, as "prefix n" and "int n".
         */
        val log = ArrayList<String>()
        override fun encodeElementPrefix(descriptor: ElementDescriptor, index: Int) { log.add("prefix $index") }
        override fun encodeInt(value: Int) { log.add("int $value") }
        override fun decodeRawValue(tag: String) = values[tag]
        /**
         * Both index lookups read the same array, so a single array defines the whole chain.
         */
        override fun getIndexAt(index: Int) = links[index]
        override fun getSequenceIndex(index: Int) = links[index]
        override fun describeSelf() = "Query"
        /**
         * Reports the remaining byte count, so a 4-byte buffer at position 0 yields entries [4].
         */
        override fun decodeFromBufferImpl(encoded: MetadataBuffer, buffer: ByteBuffer) = MetadataResult(listOf(buffer.remaining()))
        override fun decodeObjectValue(tag: LookupKey): Any? = null
        override fun hasNextValue() = false
        override fun matchesTag(tag: LookupTag) = false
        override fun setFloatTo(tag: FloatTarget, value: Float) {}
        override fun getFloatFrom(tag: FloatTarget) = 0f
        override fun decodeLongValue() = 0L
        override fun decodeAs(deserializer: TypeToken<*>, tag: Any?): ValueSerializer<*> = throw UnsupportedOperationException()
        override fun decodeValue(): Any? = null
        override fun decodeShortValue(): Short = 0
        override fun decodeIntValue() = 0
        override fun decodeByteValue(): Byte = 0
        override fun isNullValue() = false
        override fun decodeSerializableKey(name: String, deserializer: TypeToken<*>): ValueSerializer<*> = throw UnsupportedOperationException()
        override fun applyTypeface(typeface: Typeface, isPressed: Boolean) {}
        override fun decodeInlineClass(name: String, count: ValueCallback) = this
        override fun writeBytes(byteArray: ByteArray, start: Int, end: Int) {}
        override fun skipValue(index: Int) {}
        override fun getDelegate(): ResultSink = throw UnsupportedOperationException()
    }

    /**
     * A non-nullable descriptor, passed straight through to the element calls.
     */
    private val descriptor = object : ElementDescriptor { override val isNullable = false }

    @Test
    fun elementCallGoesToItsValueCall() {
        val encoder = Recorder(0)
        // The element write logs the prefix for index 3 before the value 42.
        encoder.encodeIntElement(3, 42, descriptor)
        assertEquals(listOf("prefix 3", "int 42"), encoder.log)
        // Recorder supplies no long write, so the Long element ends in InvalidException naming
        // java.lang.Long.
        val error = runCatching { encoder.encodeLongElement(descriptor, 1, 5L) }.exceptionOrNull()
        assertTrue(error is InvalidException && error.message!!.startsWith("Non-serializable class java.lang.Long"))
    }

    @Test
    fun operationDescribesItselfAndReadsNoResult() {
        // Kind 15 reads sql, arguments and noResult by name, and toString joins describeSelf, sql
        // and arguments with spaces, printing null for a missing name.
        val op = Recorder(15, mapOf("sql" to "SELECT 1", "arguments" to listOf(1), "noResult" to true))
        assertEquals("Query SELECT 1 [1]", op.toString())
        assertTrue(op.hasNoResult())
        assertEquals("Query null null", Recorder(15).toString())
        // Only a Boolean true counts, so the string "yes" does not.
        assertFalse(Recorder(15, mapOf("noResult" to "yes")).hasNoResult())
    }

    @Test
    fun metadataBufferMustStartAtZeroWithAnArray() {
        val encoder = Recorder(0)
        // A heap buffer at position 0 is accepted, while one moved to position 1, or a direct
        // buffer with no backing array, is rejected with IllegalArgumentException.
        assertEquals(listOf(4), encoder.decodeFromBuffer(MetadataBuffer(ByteBuffer.wrap(ByteArray(4)))).entries)
        val moved = ByteBuffer.wrap(ByteArray(4)).apply { position(1) }
        assertTrue(runCatching { encoder.decodeFromBuffer(MetadataBuffer(moved)) }.exceptionOrNull() is IllegalArgumentException)
        assertTrue(runCatching { encoder.decodeFromBuffer(MetadataBuffer(ByteBuffer.allocateDirect(4))) }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun indexLookupNeedsTwoSteps() {
        // With links -1, 0, 1, -1, 5, 3: from 2 the chain reads 1 then 0 and yields 1; from 1 it
        // reads 0 then -1 and yields -1; from 5 it reads 3 then -1 and yields -1; and from 0 it
        // hits -1 at once.
        val encoder = Recorder(0, links = intArrayOf(-1, 0, 1, -1, 5, 3))
        assertEquals(1, encoder.findPreviousIndex(2))
        assertEquals(-1, encoder.findPreviousIndex(1))
        assertEquals(-1, encoder.findNextIndex(5))
        assertEquals(-1, encoder.findPreviousIndex(0))
    }
}
