package collect

import flow.SharedState
import runtime.SuspendBlock
import runtime.callBlock

/** Collects state and hands each value to the suspend callback it is run with; a held assertion error is thrown first. */
class ObserveStateBlock(private val state: SharedState, private val assertionError: AssertionError?, continuation: Any?) : SuspendBlock() {
    override suspend fun run(receiver: Any?) {
        assertionError?.let { throw it }
        state.collect { callBlock(receiver!!, it) }
    }
}
