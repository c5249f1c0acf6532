package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs a block for at most timeMillis on behalf of the suspended caller continuation. The timer
 * calls run, which cancels the block's job with a TimedOutException; finish resumes the caller once.
 */
class TimeoutJob<T>(@JvmField val timeMillis: Long, @JvmField val continuation: Continuation<T>) : Runnable, CoroutineScope {
    @JvmField val job: CompletableJob = Job(continuation.context[Job])

    val context: CoroutineContext = continuation.context + job

    override val coroutineContext: CoroutineContext get() = context

    @Volatile private var timedOut: TimedOutException? = null

    override fun run() {
        val exception = TimedOutException("Timed out waiting for $timeMillis ms", this)
        timedOut = exception
        job.cancel(exception)
    }

    /** Completes the job and resumes the caller with the block's result, or the timeout if it fired. */
    fun finish(result: Result<T>) {
        val timeout = timedOut
        job.complete()
        continuation.intercepted().resumeWith(if (timeout != null) Result.failure(timeout) else result)
    }
}
