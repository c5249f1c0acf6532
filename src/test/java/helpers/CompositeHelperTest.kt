/*
 * Tests CompositeHelper's static helpers and one parser instance: customer JSON parsing,
 * measurement flag suppliers, hashing and ASCII case folding, and JSON lexer tables. It also
 * covers the shared executors, coroutine exception routing, Compose state helpers and scrolling.
 * Robolectric lets the main Looper be idled and composition run on the JVM. The coroutine
 * exception test restores the handler registry and the thread's uncaught handler in a finally
 * block.
 */
package helpers

import android.os.Looper
import animation.AnimationSettings
import com.google.android.gms.internal.measurement.zzoy
import com.google.android.gms.internal.measurement.zzqi
import coroutines.ExceptionHandler
import customer.Customer
import customer.TokenizationMethod
import descriptors.Descriptor
import flow.ReadOnlyDataFlow
import gestures.ScrollPriority
import gestures.ScrollScope
import gestures.ScrollableTarget
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import runtime.GroupComposer
import runtime.MutableValue
import runtime.callBlock
import serialization.MissingFieldsException

@RunWith(RobolectricTestRunner::class)
class CompositeHelperTest {
    @Test
    fun parsesACustomerAndDropsApplePaySources() {
        val json = JSONObject(
            """{"object":"customer","id":"cus_1","default_source":"src_1","email":"a@b.c","livemode":true,
               "shipping":{"name":"Ann","phone":"555","address":{"city":"Paris","country":"FR","line1":"1 rue","postal_code":"75001"}},
               "sources":{"object":"list","has_more":true,"total_count":3,"url":"/v1/customers/cus_1/sources","data":[
                 {"object":"card","id":"card_1","tokenization_method":"apple_pay"},
                 {"object":"source","id":"src_1","type":"card","card":{"tokenization_method":"google_pay"}},
                 {"object":"bank_account","id":"ba_1"}]}}""",
        )
        // Parser kind 0 builds a Customer from the JSON. The shipping address has no line2, so
        // that field stays null.
        val customer = CompositeHelper(0).parse(json) as Customer
        assertEquals("cus_1", customer.id)
        assertEquals("Paris", customer.shippingInformation!!.address!!.city)
        assertNull(customer.shippingInformation!!.address!!.line2)
        // Of the three entries in data, only src_1 remains, and its tokenization method comes from
        // its nested card. The list also supplies has_more and total_count 3, while livemode is
        // read from the top level.
        assertEquals(listOf("src_1"), customer.sources.map { it.id })
        assertEquals(TokenizationMethod.GooglePay, customer.sources[0].tokenizationMethod())
        assertTrue(customer.hasMore)
        assertEquals(3, customer.totalCount)
        assertTrue(customer.liveMode)

        // An object whose type is not customer yields null. A sources field that is not a list
        // gives no sources and a null total count.
        assertNull(CompositeHelper(0).parse(JSONObject("""{"object":"card"}""")))
        val noSources = CompositeHelper(0).parse(JSONObject("""{"object":"customer","sources":{"object":"other"}}""")) as Customer
        assertTrue(noSources.sources.isEmpty())
        assertNull(noSources.totalCount)
    }

    @Test
    fun measurementFlagSuppliersReadTheirFlags() {
        // These static flags are set directly and not restored, so the suppliers read back 9 and
        // true. kindTen returns false with these settings.
        zzoy.ak = 9L
        zzqi.f = true
        assertEquals(9, CompositeHelper.kindSeven.get())
        assertEquals(true, CompositeHelper.kindNine.get())
        assertEquals(false, CompositeHelper.kindTen.get())
    }

    @Test
    fun hashingAndAsciiCase() {
        // A null key hashes to 0, and any other key hashes to its smeared hashCode.
        assertEquals(0, CompositeHelper.smearedHash(null))
        assertEquals(CompositeHelper.smear("k".hashCode()), CompositeHelper.smearedHash("k"))
        val lower = "already lower é"
        // When nothing needs lowering, the same instance comes back. Only ASCII letters change
        // case, so é is untouched.
        assertSame(lower, CompositeHelper.toLowerCaseAscii(lower))
        assertEquals("mixed-case é", CompositeHelper.toLowerCaseAscii("MiXed-CASE é"))
        assertEquals("MIXED", CompositeHelper.toUpperCaseAscii("miXed"))
        assertTrue(CompositeHelper.equalsIgnoreCaseAscii("Hello", "hELLO"))
        // '[' and '{' differ only in the case bit but are not letters.
        assertFalse(CompositeHelper.equalsIgnoreCaseAscii("[", "{"))
        // packFloats puts the raw bits of the first float in the high 32 bits and those of the
        // second in the low 32. 1f is 0x3F800000 and -0f is 0x80000000.
        assertEquals(0x3F800000_80000000uL.toLong(), CompositeHelper.packFloats(1f, -0f))
    }

    @Test
    fun jsonLexerHelpers() {
        assertEquals(6.toByte(), CompositeHelper.charToTokenClass('{'))
        assertEquals(3.toByte(), CompositeHelper.charToTokenClass('\n'))
        assertEquals(127.toByte(), CompositeHelper.charToTokenClass('\u0001'))
        assertEquals(0.toByte(), CompositeHelper.charToTokenClass('~'))
        assertEquals("start of the object '{'", CompositeHelper.tokenDescription(6))
        val descriptor = object : Descriptor {
            override fun serialName() = "Card"
            override fun elementName(index: Int) = listOf("number", "cvc", "expiry")[index]
        }
        try {
            // Seen is 0b0101 and required is 0b0111, so only bit 1 (cvc) is missing, and the
            // exception lists just that name.
            CompositeHelper.throwMissingFieldException(0b0101, 0b0111, descriptor); fail()
        } catch (e: MissingFieldsException) {
            assertEquals(listOf("cvc"), e.missingFields)
        }
    }

    @Test
    fun executorsAreSharedAndRunWhereTheySay() {
        // directExecutor is one shared instance that runs tasks on the calling thread.
        // mainThreadExecutor posts to the main Looper, which must be idled before checking.
        // ioExecutor runs off the calling thread, and the test waits for it through the future.
        assertSame(CompositeHelper.directExecutor(), CompositeHelper.directExecutor())
        var ranOn: Thread? = null
        CompositeHelper.directExecutor().execute { ranOn = Thread.currentThread() }
        assertSame(Thread.currentThread(), ranOn)
        CompositeHelper.mainThreadExecutor().execute { ranOn = Looper.myLooper()!!.thread }
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Looper.getMainLooper().thread, ranOn)
        val io = java.util.concurrent.CompletableFuture<Thread>()
        CompositeHelper.ioExecutor().execute { io.complete(Thread.currentThread()) }
        assertTrue(io.get() !== Thread.currentThread())
    }

    @Test
    fun coroutineExceptionsReachHandlersAndTheThread() {
        val seen = ArrayList<Throwable>()
        val thread = Thread.currentThread()
        val previous = thread.uncaughtExceptionHandler
        // Swaps in a capturing uncaught handler so the test can see what the helper reports to the
        // thread.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> seen.add(e) }
        val handled = ArrayList<Throwable>()
        // The registered handler records the error and then throws, so the test can check that a
        // failing handler is reported and the original still reaches the thread.
        ExceptionHandlerRegistry.handlers.add(ExceptionHandler { handled.add(it); throw IllegalStateException("handler failed") })
        try {
            val error = RuntimeException("boom")
            CompositeHelper.handleCoroutineException(EmptyCoroutineContext, error)
            // The thread receives two exceptions in order. First comes a wrapper with the original
            // error suppressed, then the original itself, which now carries a
            // ContextDiagnosticException among its suppressed entries.
            assertEquals(listOf<Throwable>(error), handled)
            assertEquals("Exception while trying to handle coroutine exception", seen[0].message)
            assertSame(error, seen[0].suppressed[0])
            assertSame(error, seen[1])
            assertTrue(error.suppressed.any { it is ContextDiagnosticException })
        } finally {
            ExceptionHandlerRegistry.handlers.clear()
            thread.uncaughtExceptionHandler = previous
        }
    }

    @Test
    fun composeStateHelpersFollowTheirSources() {
        val composer = L0.j_2()
        val flow = MutableStateFlow<Any?>("first")
        var updated: MutableValue<Any?>? = null
        var collected: MutableValue<Any?>? = null
        var derived: MutableValue<Any?>? = null
        var produced: MutableValue<Any?>? = null
        var value = "a"
        composer.compose { c ->
            val g = c as GroupComposer
            updated = CompositeHelper.rememberUpdatedState(value, g)
            collected = CompositeHelper.collectStateFlowAsState(ReadOnlyDataFlow(flow), g)
            derived = CompositeHelper.rememberDerived(flow, g, 0)
            // A plain two-argument function follows the suspend convention when it does not suspend.
            produced = CompositeHelper.produceState(g, 0) { state: Any?, _: Any? -> (state as MutableValue<Any?>).value = 42 }
        }
        // Kept so the test can check that recomposition reuses the same state record.
        val firstRecord = updated
        assertEquals("first", collected!!.value)
        assertEquals("first", derived!!.value)
        // Changing the flow updates the collected and derived states without any recomposition.
        flow.value = "second"
        assertEquals("second", collected!!.value)
        assertEquals("second", derived!!.value)
        value = "b"
        // Recomposing with "b" updates the remembered record in place instead of creating a new
        // one.
        composer.recompose()
        assertSame(firstRecord, updated)
        assertEquals("b", updated!!.value)
        assertEquals(42, produced!!.value)
        // derivedStateOf also works outside composition and computes its value when read.
        assertEquals(2, CompositeHelper.derivedStateOf { 1 + 1 }.value)
    }

    @Test
    fun snapshotFlowAndScrolling() = runBlocking {
        // snapshotFlow emits the current value once and completes here, so toList returns.
        assertEquals(listOf<Any?>("now"), CompositeHelper.snapshotFlow { "now" }.toList())
        var position = 0f
        val target = object : ScrollableTarget {
            override suspend fun scroll(priority: ScrollPriority, block: Function2<Any?, Any?, Any?>) {
                // The list ends 100 px down.
                callBlock(block, ScrollScope { delta -> val used = minOf(delta, 100f - position); position += used; used })
            }
        }
        // scrollBy returns the distance consumed, all 30 of 30. animateScrollBy asks for 90, but
        // only 70 px remain before the end at 100, so it returns 70 and the position ends at 100.
        assertEquals(30f, CompositeHelper.scrollBy(target, 30f))
        assertEquals(70f, CompositeHelper.animateScrollBy(target, 90f, AnimationSettings(3)))
        assertEquals(100f, position)
    }
}
