package results

import outcomes.OperationResult

/** Forwards operation results to its callback. */
class ResultForwarder(private val callback: Callback) {
    fun interface Callback {
        fun onResult(result: OperationResult)
    }

    fun resultCallback(): Callback = callback
}
