package collect

import runtime.MutableValue
import runtime.SuspendBlock
import runtime.callBlock

/** Runs observer with a callback that writes each value into target. */
class PublishStateBlock(
    private val observer: Function2<Any?, Any?, Any?>,
    private val target: MutableValue<Any?>,
    continuation: Any?,
) : SuspendBlock() {
    override suspend fun run(receiver: Any?) {
        val publish: suspend (Any?) -> Unit = { target.value = it }
        callBlock(observer, publish)
    }
}
