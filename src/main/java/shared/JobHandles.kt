package shared

import coroutines.TimeoutJob

/** Ties handlers to the completion of a job. */
object JobHandles {
    @JvmStatic
    fun disposeOnCompletion(owner: TimeoutJob<*>, handler: (Throwable?) -> Unit) {
        owner.job.invokeOnCompletion(handler)
    }
}
