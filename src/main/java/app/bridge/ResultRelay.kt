/*
 * Both methods pass the callback a Kotlin Result: success carrying result.value, or failure
 * carrying the error.
 */
package app.bridge

import app.callbacks.ResultCallback
import app.results.ResultValue

/** Hands a call's outcome to its callback. */
object ResultRelay {
    @JvmStatic
    fun deliverResult(result: ResultValue, callback: ResultCallback) = callback(Result.success(result.value))

    @JvmStatic
    fun deliverError(error: Throwable, callback: ResultCallback) = callback(Result.failure(error))
}
