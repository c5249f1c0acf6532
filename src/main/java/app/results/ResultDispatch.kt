/*
 * Fails a pending call: the error's details go as message, with null details.
 */
package app.results

import app.signin.PendingResult
import app.signin.ResultError

/** Completes pending sign-in calls. */
object ResultDispatch {
    @JvmStatic
    fun fail(pending: PendingResult, error: ResultError) = pending.result.error(error.code, error.details, null)
}
