/*
 * Stand-in for Compose runtime's state helpers used by produceState, collectAsState and
 * derivedStateOf: snapshot state records with a mutation policy, derived state, LaunchedEffect,
 * and the suspend blocks those functions launch. Effects run on Dispatchers.Unconfined.
 */
package runtime

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A state that can be written. */
typealias MutableValue<T> = MutableState<T>

/** Decides whether a new value counts as a change. */
fun interface MutationPolicy {
    fun equivalent(a: Any?, b: Any?): Boolean
}

object EqualityPolicies {
    @JvmField val structural = MutationPolicy { a, b -> a == b }
}

/** A state record: a write that the policy finds equivalent to the current value is dropped. */
class SnapshotMutableState<T>(value: T, private val policy: MutationPolicy) : MutableState<T> {
    /** How many writes changed the value. */
    var writes = 0
        private set

    override var value: T = value
        set(v) {
            if (!policy.equivalent(field, v)) {
                field = v
                writes++
            }
        }
}

object StateFactorySupport {
    @JvmField val marker = Any()
}

/** A state computed by calculation on each read. */
class DerivedState<T>(private val calculation: () -> T, private val policy: MutationPolicy?) : State<T> {
    override val value: T get() = calculation()
}

/** Told when derived states start and finish computing. */
interface DerivedStateObserver {
    fun start(state: DerivedState<*>)

    fun done(state: DerivedState<*>)
}

object DerivedStateLocals {
    @JvmField val observers = ThreadLocal<Any?>()
    @JvmField val nestingLevel = ThreadLocal<Int>()
}

/** A compiled suspend block: invoke(receiver, continuation) runs [run] by the suspend calling convention. */
abstract class SuspendBlock : Function2<Any?, Any?, Any?> {
    abstract suspend fun run(receiver: Any?)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val body: suspend () -> Unit = { run(receiver) }
        return body.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }
}

/** Calls a suspend block held as a Function2 with its receiver. */
@Suppress("UNCHECKED_CAST")
suspend fun callBlock(block: Any, receiver: Any?) = (block as suspend (Any?) -> Any?).invoke(receiver)

/** Emits what block gives, as snapshotFlow does for its first read. */
class SnapshotFlowBlock(private val block: () -> Any?, continuation: Any?) : SuspendBlock() {
    @Suppress("UNCHECKED_CAST")
    override suspend fun run(receiver: Any?) = (receiver as FlowCollector<Any?>).emit(block())
}

/** Collects flow, in context unless that is empty, into the state it is run with. */
class CollectFlowBlock(private val context: CoroutineContext, private val flow: Flow<Any?>, continuation: Any?) : SuspendBlock() {
    @Suppress("UNCHECKED_CAST")
    override suspend fun run(receiver: Any?) {
        val state = receiver as MutableState<Any?>
        if (context == EmptyCoroutineContext) flow.collect { state.value = it }
        else withContext(context) { flow.collect { state.value = it } }
    }
}

/** Runs producer with the state as its receiver, as produceState does. */
class ProduceStateBlock(private val producer: Function2<Any?, Any?, Any?>, private val state: MutableState<Any?>, continuation: Any?) : SuspendBlock() {
    override suspend fun run(receiver: Any?) {
        callBlock(producer, state)
    }
}

/** The same as ProduceStateBlock, for a produceState with keys. */
class ProduceStateWithKeysBlock(private val producer: Function2<Any?, Any?, Any?>, private val state: MutableState<Any?>, continuation: Any?) : SuspendBlock() {
    override suspend fun run(receiver: Any?) {
        callBlock(producer, state)
    }
}

/** LaunchedEffect: launches block when first composed and again, cancelling the last run, when a key changes. */
object EffectsKt {
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    private fun launchIfChanged(composer: Composer, changed: Boolean, block: Function2<Any?, Any?, Any?>) {
        val previous = composer.rememberedValue()
        if (changed || previous === Composer.Empty) {
            (previous as? Job)?.cancel()
            val job = scope.launch(start = CoroutineStart.UNDISPATCHED) { callBlock(block, this) }
            composer.updateRememberedValue(job)
        }
    }

    @JvmStatic
    fun launchedEffect(composer: Composer, key: Any?, block: Function2<Any?, Any?, Any?>) =
        launchIfChanged(composer, composer.changed(key), block)

    @JvmStatic
    fun launchedEffectWithKeys(key1: Any?, key2: Any?, block: Function2<Any?, Any?, Any?>, composer: Composer) =
        launchIfChanged(composer, composer.changed(key1) or composer.changed(key2), block)
}
