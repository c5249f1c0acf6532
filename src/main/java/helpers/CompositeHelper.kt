/*
 * Holds two unrelated roles, chosen by the constructor's kind, plus a set of static helpers. As a
 * parser, it turns a customer JSON object into a Customer, including its shipping address and a
 * filtered list of payment sources. As a flag supplier, get() picks one value reader by kind. The
 * shared instances kindSeven to kindTen are one per branch. The companion also offers ASCII case
 * helpers, hash mixing and float packing, lazily created executor singletons, and composition
 * helpers that keep state records and effect blocks in the composer's remembered slots in a fixed
 * call order.
 */
package helpers

import adapters.StateValueReader
import android.media.ImageReader
import android.os.Handler
import android.os.Looper
import animation.AnimationSettings
import app.stripe.callbacks.SwitchedInvoker
import app.tasks.CoroutineLauncher
import camera.ImageReaderProxy
import collect.ObserveStateBlock
import collect.PublishStateBlock
import collection.GrowableVector
import com.google.android.gms.internal.measurement.zzoy
import com.google.android.gms.internal.measurement.zzqi
import com.stripe.android.model.StripeIntent
import coroutines.ExceptionHandler
import customer.Address
import customer.Customer
import customer.CustomerSource
import customer.ShippingInformation
import customer.TokenizationMethod
import descriptors.Descriptor
import errors.ThrowableUtils
import executors.DirectExecutor
import executors.HandlerExecutor
import executors.HighPriorityExecutor
import executors.IoExecutor
import executors.MainThreadExecutor
import flags.FlagRegistry
import flags.FlagValueSupplier
import flow.BlockFlow
import flow.DataFlow
import flow.ReadOnlyDataFlow
import flow.SharedState
import gestures.ScrollPriority
import gestures.ScrollableTarget
import io.ResourceHandle
import java.io.IOException
import java.util.regex.Matcher
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.time.DurationUnit
import lexer.CharClassTable
import model.ParsedModel
import org.json.JSONArray
import org.json.JSONObject
import parser.ModelJsonParser
import runtime.CollectFlowBlock
import runtime.DerivedState
import runtime.DerivedStateLocals
import runtime.DerivedStateObserver
import runtime.EffectsKt
import runtime.EqualityPolicies
import runtime.GroupComposer
import runtime.MutableValue
import runtime.MutationPolicy
import runtime.ProduceStateBlock
import runtime.ProduceStateWithKeysBlock
import runtime.SnapshotFlowBlock
import runtime.SnapshotMutableState
import runtime.StateFactorySupport
import scroll.AnimateScrollBlock
import scroll.ScrollByBlock
import scroll.ScrollController
import serialization.MissingFieldsException
import sources.CustomerSourceParser
import text.MatcherResult

/**
 * The parser ignores kind. Only get() reads it: 7, 8 and 9 have their own branches, and any other
 * value falls through to the last one.
 */
class CompositeHelper(val kind: Int) : FlagValueSupplier, ModelJsonParser {

    /**
     * Returns null at once unless the top-level "object" field equals "customer". Missing nested
     * objects become null fields rather than errors, and sources are read only when their own
     * "object" field is "list".
     */
    override fun parse(jsonObject: JSONObject): ParsedModel? {
        val isCustomer = "customer" == CoroutineLauncher.optString("object", jsonObject)
        // Stays null unless a sources list is present and carries a total_count key.
        var totalCount: Int? = null
        if (!isCustomer) {
            return null
        }
        val id = CoroutineLauncher.optString("id", jsonObject)
        val defaultSource = CoroutineLauncher.optString("default_source", jsonObject)
        val shippingJson = jsonObject.optJSONObject("shipping")
        val shippingInformation: ShippingInformation? = if (shippingJson != null) {
            val addressJson = shippingJson.optJSONObject("address")
            val address: Address? =
                if (addressJson != null) {
                    val city = CoroutineLauncher.optString("city", addressJson)
                    val country = CoroutineLauncher.optString("country", addressJson)
                    val line1 = CoroutineLauncher.optString("line1", addressJson)
                    val line2 = CoroutineLauncher.optString("line2", addressJson)
                    val postalCode = CoroutineLauncher.optString("postal_code", addressJson)
                    val state = CoroutineLauncher.optString("state", addressJson)
                    Address(city, country, line1, line2, postalCode, state)
                } else {
                    null
                }
            val name = CoroutineLauncher.optString("name", shippingJson)
            ShippingInformation(address, name, CoroutineLauncher.optString("phone", shippingJson))
        } else {
            null
        }
        val sourcesJson = jsonObject.optJSONObject("sources")
        val url: String?
        val list: List<CustomerSource>
        val hasMore: Boolean
        // A missing sources object, or one whose type isn't "list", gives an empty list, no url,
        // no total count and hasMore false.
        if (sourcesJson == null || !"list".equals(CoroutineLauncher.optString("object", sourcesJson))) {
            totalCount = null
            list = emptyList()
            url = null
            hasMore = false
        } else {
            hasMore = sourcesJson.has("has_more") && sourcesJson.optBoolean("has_more", false)
            if (sourcesJson.has("total_count")) {
                // If total_count is present but isn't a number, optInt gives 0 rather than null.
                totalCount = sourcesJson.optInt("total_count")
            }
            url = CoroutineLauncher.optString("url", sourcesJson)
            val dataJson =
                sourcesJson.optJSONArray("data") ?: JSONArray()
            // getJSONObject throws a JSONException if any element of data isn't an object, and
            // that aborts the whole parse.
            val dataObjects = IntRange(0, dataJson.length() - 1).map { i -> dataJson.getJSONObject(i) }
            // First drops entries the source parser returns null for, then drops
            // ApplePay-tokenized ones. The list can therefore be shorter than total_count: with 3
            // entries, one unparseable and one ApplePay, the list has 1 source while totalCount
            // stays 3.
            list = dataObjects.mapNotNull { CustomerSourceParser.parse(it) }
                .filterNot { it.tokenizationMethod() == TokenizationMethod.ApplePay }
        }
        return Customer(
            id,
            defaultSource,
            shippingInformation,
            list,
            hasMore,
            totalCount,
            url,
            CoroutineLauncher.optString("description", jsonObject),
            CoroutineLauncher.optString("email", jsonObject),
            jsonObject.optBoolean("livemode", false)
        )
    }

    /**
     * Every branch reads FlagRegistry.flags before asking its reader. Kind 7 converts the result
     * with toInt(), while 8 and 9 return it as is. Kind 10 and any unknown kind use the else
     * branch.
     */
    override fun get(): Any? {
        return when (kind) {
            7 -> {
                val registered = FlagRegistry.flags
                zzoy.zzak().toInt()
            }
            8 -> {
                val registered = FlagRegistry.flags
                zzoy.zzaf()
            }
            9 -> {
                val registered = FlagRegistry.flags
                zzqi.zzf()
            }
            else -> {
                val registered = FlagRegistry.flags
                zzoy.zzaw()
            }
        }
    }

    companion object {
        /**
         * Shared instances, one per get() branch. kindTen reaches the else branch, as any kind
         * other than 7, 8 or 9 would.
         */
        @JvmField
        val kindSeven: CompositeHelper = CompositeHelper(7)

        @JvmField
        val kindEight: CompositeHelper = CompositeHelper(8)

        @JvmField
        val kindNine: CompositeHelper = CompositeHelper(9)

        @JvmField
        val kindTen: CompositeHelper = CompositeHelper(10)

        /**
         * A null object hashes to 0 before mixing, so smearedHash(null) equals smear(0), which is
         * 0.
         */
        @JvmStatic
        fun smearedHash(o: Any?): Int {
            return smear(o?.hashCode() ?: 0)
        }

        @JvmStatic
        fun snapshotFlow(block: Function0<Any?>): BlockFlow<Any?> {
            val producer = SnapshotFlowBlock(block, null)
            return BlockFlow<Any?>(producer)
        }

        // Collects the names of the elements whose bits are set in goldenMask but not in seen.
        @JvmStatic
        fun throwMissingFieldException(seen: Int, goldenMask: Int, descriptor: Descriptor) {
            val missingFields = ArrayList<String>()
            // Example: seen 0b101 and goldenMask 0b111 give missingBits 0b010, so only element
            // index 1 is reported.
            var missingBits = seen.inv() and goldenMask
            // Runs exactly 32 times, once per bit. The unsigned shift feeds in zeros, so a set
            // sign bit is reported once at index 31 and not repeated.
            for (index in 0 until 32) {
                if ((missingBits and 1) != 0) {
                    missingFields.add(descriptor.elementName(index))
                }
                missingBits = missingBits ushr 1
            }
            // Throws on every call, even when no bit is missing and the list is empty.
            throw MissingFieldsException(descriptor.serialName(), missingFields)
        }

        @JvmStatic
        fun toLowerCaseAscii(s: String): String {
            val length = s.length
            var i = 0
            while (i < length) {
                val charAt = s[i]
                if (charAt >= 'A' && charAt <= 'Z') {
                    val chars = s.toCharArray()
                    // Continues from the first hit, since every earlier character is already known
                    // not to be uppercase.
                    while (i < length) {
                        val c = chars[i]
                        if (c >= 'A' && c <= 'Z') {
                            chars[i] = (c.code xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(chars)
                }
                i++
            }
            return s
        }

        @JvmStatic
        fun toUpperCaseAscii(s: String): String {
            val length = s.length
            var i = 0
            while (i < length) {
                val charAt = s[i]
                if (charAt >= 'a' && charAt <= 'z') {
                    val chars = s.toCharArray()
                    while (i < length) {
                        val c = chars[i]
                        if (c >= 'a' && c <= 'z') {
                            chars[i] = (c.code xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(chars)
                }
                i++
            }
            return s
        }

        @JvmStatic
        fun tokenDescription(token: Byte): String {
            return when (token.toInt()) {
                1 -> "quotation mark '\"'"
                2 -> "string escape sequence '\\'"
                4 -> "comma ','"
                5 -> "colon ':'"
                6 -> "start of the object '{'"
                7 -> "end of the object '}'"
                8 -> "start of the array '['"
                9 -> "end of the array ']'"
                10 -> "end of the input"
                127 -> "invalid token"
                else -> "valid token"
            }
        }

        // Packs the raw bits of x into the high and of y into the low 32 bits.
        @JvmStatic
        fun packFloats(x: Float, y: Float): Long {
            val high = x.toRawBits().toLong()
            // The mask keeps negative y bits in the low half. For -0f, toLong() would extend
            // 0x80000000 into 0xFFFFFFFF80000000 and overwrite x's half.
            return (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun findMatch(matcher: Matcher, from: Int, input: CharSequence): MatcherResult? {
            if (!matcher.find(from)) {
                return null
            }
            return MatcherResult(matcher, input)
        }

        @JvmStatic
        suspend fun animateScrollBy(controller: ScrollController, value: Float, settings: AnimationSettings): Float {
            val consumed = Ref.FloatRef()
            val block = AnimateScrollBlock(value, settings, consumed, null)
            controller.scroll(ScrollPriority.Default, block)
            return consumed.element
        }

        @JvmStatic
        fun charToTokenClass(c: Char): Byte {
            if (c < '~') {
                return CharClassTable.table[c.code]
            }
            return 0
        }

        @JvmStatic
        fun closeQuietly(resource: ResourceHandle?) {
            if (resource != null) {
                try {
                    resource.close()
                } catch (e: IOException) {
                }
            }
        }

        /**
         * Uses three remembered slots in a fixed order: collector block, state record, effect
         * block. Each rememberedValue read is followed by its update before the next read, so
         * reordering these steps would hand values to the wrong slots. The changed parameter is
         * unused.
         */
        @JvmStatic
        fun collectAsState(
            flow: DataFlow,
            initial: Any?,
            context: CoroutineContext,
            composer: GroupComposer,
            changed: Int,
            defaults: Int
        ): MutableValue<Any?> {
            var collectContext = context
            // Bit 2 of defaults replaces the given context with EmptyCoroutineContext.
            if ((defaults and 2) != 0) {
                collectContext = EmptyCoroutineContext
            }
            // Kotlin's non-short-circuit or evaluates both calls, so changed(flow) still runs when
            // the context already changed.
            val keysChanged = composer.changed(collectContext) or composer.changed(flow)
            var block = composer.rememberedValue()
            val empty = GroupComposer.Companion.empty
            if (keysChanged || block === empty) {
                block = CollectFlowBlock(collectContext, flow, null)
                composer.updateRememberedValue(block)
            }
            val producer = block as Function2<Any?, Any?, Any?>
            var stateValue = composer.rememberedValue()
            if (stateValue === empty) {
                // initial is used only when the slot is first filled. Later compositions keep the
                // existing record and ignore a new initial.
                stateValue = createStateRecord(initial, EqualityPolicies.structural)
                composer.updateRememberedValue(stateValue)
            }
            val state = stateValue as MutableValue<Any?>
            val producerChanged = composer.changed(producer)
            var effect = composer.rememberedValue()
            if (producerChanged || effect === empty) {
                effect = ProduceStateWithKeysBlock(producer, state, null)
                composer.updateRememberedValue(effect)
            }
            // The effect is keyed on both flow and context, so a change in either relaunches the
            // collector.
            EffectsKt.launchedEffectWithKeys(flow, collectContext, effect as Function2<Any?, Any?, Any?>, composer)
            return state
        }

        @JvmStatic
        fun collectStateFlowAsState(flow: ReadOnlyDataFlow, composer: GroupComposer): MutableValue<Any?> {
            // Seeds the state with the source's current value, so the first read doesn't show a
            // placeholder. defaults 0 keeps the passed empty context as is.
            val context = EmptyCoroutineContext
            return collectAsState(flow, flow.source.value, context, composer, 0, 0)
        }

        @JvmStatic
        fun rememberDerived(state: SharedState, composer: GroupComposer, changed: Int): MutableValue<Any?> {
            composer.startReplaceableGroup(101925897)
            val context = EmptyCoroutineContext
            composer.startReplaceableGroup(-2023557603)
            val stateChanged = composer.changedInstance(state)
            var v = composer.rememberedValue()
            val empty = GroupComposer.Companion.empty
            if (stateChanged || v === empty) {
                // When the state instance changes, the slot is cleared to null, so the value read
                // as assertionError is null.
                composer.updateRememberedValue(null)
                v = null
            }
            val assertionError = v as AssertionError?
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-2023540810)
            val readerChanged = composer.changedInstance(state)
            v = composer.rememberedValue()
            if (readerChanged || v === empty) {
                // Rebuilt whenever a different state instance is passed, so the producer always
                // reads from the current one.
                v = SwitchedInvoker(state, 2)
                composer.updateRememberedValue(v)
            }
            val producer = v as Function0<Any?>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-2023538643)
            val observerChanged = composer.changed(context) or composer.changed(state) or composer.changed(assertionError)
            v = composer.rememberedValue()
            if (observerChanged || v === empty) {
                v = ObserveStateBlock(state, assertionError, null)
                composer.updateRememberedValue(v)
            }
            val observer = v as Function2<Any?, Any?, Any?>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(2085798134)
            composer.startReplaceableGroup(-1742434739)
            val recordChanged = composer.changedInstance(state)
            v = composer.rememberedValue()
            if (recordChanged || v === empty) {
                // The producer runs here to seed the record with the state's current value.
                // Afterwards the record is recreated only when the state instance changes.
                v = createStateRecord(producer.invoke(), EqualityPolicies.structural)
                composer.updateRememberedValue(v)
            }
            val derivedSnapshotState = v as MutableValue<Any?>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1742432157)
            // The publishing block is rebuilt whenever either the observer or the record it writes
            // to changes.
            val trackerChanged = composer.changed(observer) or composer.changedInstance(derivedSnapshotState)
            v = composer.rememberedValue()
            if (trackerChanged || v === empty) {
                v = PublishStateBlock(observer, derivedSnapshotState, null)
                composer.updateRememberedValue(v)
            }
            val derivedStateTracker = v as Function2<Any?, Any?, Any?>
            composer.endReplaceableGroup()
            // The launched effect is keyed on state, so a new state instance restarts the tracker.
            EffectsKt.launchedEffect(composer, state, derivedStateTracker)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            return derivedSnapshotState
        }

        @JvmStatic
        fun newJsonBackedArray(): com.facebook.react.bridge.m_2 {
            return com.facebook.react.bridge.m_2(JSONArray())
        }

        @JvmStatic
        fun newImageReader(width: Int, height: Int, format: Int, maxImages: Int): ImageReaderProxy {
            val reader = ImageReader.newInstance(width, height, format, maxImages)
            return ImageReaderProxy(reader)
        }

        @JvmStatic
        fun derivedStateObservers(): GrowableVector<DerivedStateObserver> {
            val local = DerivedStateLocals.observers
            var vector = local.get() as GrowableVector<DerivedStateObserver>?
            if (vector == null) {
                vector = GrowableVector<DerivedStateObserver>(arrayOf<DerivedStateObserver>())
                local.set(vector)
            }
            return vector
        }

        @JvmStatic
        fun derivedStateOf(calculation: Function0<Any?>): DerivedState<Any?> {
            val nestingLevel = DerivedStateLocals.nestingLevel
            return DerivedState<Any?>(calculation, null)
        }

        @JvmStatic
        fun directExecutor(): DirectExecutor {
            if (DirectExecutor.instance != null) {
                return DirectExecutor.instance
            }
            synchronized(DirectExecutor::class.java) {
                if (DirectExecutor.instance == null) {
                    DirectExecutor.instance = DirectExecutor()
                }
            }
            return DirectExecutor.instance
        }

        @JvmStatic
        fun equalsIgnoreCaseAscii(s: String, other: String): Boolean {
            val length = s.length
            if (s !== other) {
                if (length == other.length) {
                    for (i in 0 until length) {
                        val charAt = s[i]
                        val otherChar = other[i]
                        if (charAt != otherChar) {
                            // Letters map to 0..25 once lowered; anything else differs for good.
                            val letter = ((charAt.code or 0x20) - 97).toChar()
                            // Example: 'A' gives (65 or 32) - 97 = 0, the same as 'a', so the pair
                            // matches. '@' gives 96 - 97, which wraps to char 0xFFFF, and that is
                            // 0x1a or more, so false.
                            if (letter >= '\u001a' || letter != ((otherChar.code or 0x20) - 97).toChar()) {
                                return false
                            }
                        }
                    }
                    return true
                }
                return false
            }
            return true
        }

        @JvmStatic
        fun getClientSecret(intent: StripeIntent): String? {
            return if (intent is com.stripe.android.model.c_2) intent.D else null
        }

        @JvmStatic
        fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
            for (handler in ExceptionHandlerRegistry.handlers as List<ExceptionHandler>) {
                try {
                    handler.handle(exception)
                } catch (handlerError: Throwable) {
                    val reported: Throwable
                    // A handler that rethrows the same exception has it reported unchanged. Any
                    // other failure is wrapped, with the original attached as suppressed.
                    if (exception === handlerError) {
                        reported = exception
                    } else {
                        reported = RuntimeException("Exception while trying to handle coroutine exception", handlerError)
                        ThrowableUtils.addSuppressed(reported, exception)
                    }
                    val thread = Thread.currentThread()
                    thread.uncaughtExceptionHandler.uncaughtException(thread, reported)
                }
            }
            try {
                // Attaches the context as a suppressed diagnostic. Any failure while doing so is
                // ignored, so the final report below still happens.
                ThrowableUtils.addSuppressed(exception, ContextDiagnosticException(context))
            } catch (ignored: Throwable) {
            }
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
        }

        @JvmStatic
        fun ioExecutor(): IoExecutor {
            // Same double-checked lazy creation as directExecutor, using its own class lock.
            if (IoExecutor.instance != null) {
                return IoExecutor.instance
            }
            synchronized(IoExecutor::class.java) {
                if (IoExecutor.instance == null) {
                    IoExecutor.instance = IoExecutor()
                }
            }
            return IoExecutor.instance
        }

        @JvmStatic
        fun highPriorityExecutor(): HighPriorityExecutor {
            // Same double-checked lazy creation, locking on HighPriorityExecutor's class.
            if (HighPriorityExecutor.instance != null) {
                return HighPriorityExecutor.instance
            }
            synchronized(HighPriorityExecutor::class.java) {
                if (HighPriorityExecutor.instance == null) {
                    HighPriorityExecutor.instance = HighPriorityExecutor()
                }
            }
            return HighPriorityExecutor.instance
        }

        @JvmStatic
        fun mainThreadExecutor(): HandlerExecutor {
            // Same double-checked lazy creation. The instance wraps a Handler bound to the main
            // Looper.
            if (MainThreadExecutor.instance != null) {
                return MainThreadExecutor.instance
            }
            synchronized(MainThreadExecutor::class.java) {
                if (MainThreadExecutor.instance == null) {
                    MainThreadExecutor.instance = HandlerExecutor(Handler(Looper.getMainLooper()))
                }
            }
            return MainThreadExecutor.instance
        }

        @JvmStatic
        fun durationParams(duration: Duration?): Map<String, Float> {
            // A null duration gives an empty map. Otherwise seconds are narrowed to Float, so 1500
            // ms becomes {"duration": 1.5}.
            if (duration != null) {
                val seconds = duration.toDouble(DurationUnit.SECONDS).toFloat()
                return mapOf("duration" to seconds)
            }
            return emptyMap()
        }

        @JvmStatic
        fun createStateRecord(value: Any?, policy: MutationPolicy): SnapshotMutableState<Any?> {
            val marker = StateFactorySupport.marker
            return SnapshotMutableState<Any?>(value, policy)
        }

        @JvmStatic
        fun produceState(composer: GroupComposer, initial: Any?, producer: Function2<Any?, Any?, Any?>): MutableValue<Any?> {
            var stateValue = composer.rememberedValue()
            val empty = GroupComposer.Companion.empty
            if (stateValue === empty) {
                stateValue = createStateRecord(initial, EqualityPolicies.structural)
                composer.updateRememberedValue(stateValue)
            }
            val state = stateValue as MutableValue<Any?>
            val key = Unit
            // The effect key is the constant Unit. A changed producer rebuilds the effect block,
            // but the effect's key stays the same.
            val producerChanged = composer.changed(producer)
            var effect = composer.rememberedValue()
            if (producerChanged || effect === empty) {
                effect = ProduceStateBlock(producer, state, null)
                composer.updateRememberedValue(effect)
            }
            EffectsKt.launchedEffect(composer, key, effect as Function2<Any?, Any?, Any?>)
            return state
        }

        @JvmStatic
        fun rememberUpdatedState(value: Any?, composer: GroupComposer): MutableValue<Any?> {
            // The record is created once, then overwritten with the latest value on every call.
            // Readers holding it therefore see the most recent argument.
            var remembered = composer.rememberedValue()
            if (remembered === GroupComposer.Companion.empty) {
                remembered = createStateRecord(value, EqualityPolicies.structural)
                composer.updateRememberedValue(remembered)
            }
            val state = remembered as MutableValue<Any?>
            state.value = value
            return state
        }

        @JvmStatic
        suspend fun scrollBy(target: ScrollableTarget, value: Float): Float {
            // Same pattern as animateScrollBy without animation settings. Consumed distance starts
            // at 0f and is read only after target.scroll returns.
            val consumed = Ref.FloatRef()
            val block = ScrollByBlock(consumed, value, null)
            target.scroll(ScrollPriority.Default, block)
            return consumed.element
        }

        // Hash mixing step with fixed multipliers and a 15-bit rotation.
        @JvmStatic
        fun smear(hash: Int): Int {
            // Multiplying as Long and then truncating with toInt() keeps the same low 32 bits as
            // wrapping Int multiplication. Zero stays zero through every step.
            return (Integer.rotateLeft((hash * -862048943L).toInt(), 15) * 461845907L).toInt()
        }
    }
}
