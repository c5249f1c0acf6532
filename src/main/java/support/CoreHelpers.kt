package support

import coroutines.TimeoutJob
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/** Small helpers shared by the UI and coroutine code. */
object CoreHelpers {
    @JvmStatic
    fun <T> listOfSingle(element: T): List<T> = java.util.Collections.singletonList(element)

    /**
     * Starts block in the timeout job's scope on the caller's thread, up to its first suspension.
     * The caller is always resumed through the job's finish, so this returns COROUTINE_SUSPENDED;
     * the block's failure, the timeout included, is handed to the caller instead of the parent job.
     */
    @JvmStatic
    fun <T> startUndispatchedIgnoringTimeout(
        coroutine: TimeoutJob<T>,
        ignoreTimeout: Boolean,
        receiver: CoroutineScope,
        block: suspend CoroutineScope.() -> T,
    ): Any? {
        CoroutineScope(coroutine.context).launch(start = CoroutineStart.UNDISPATCHED) {
            val result = runCatching { block(receiver) }
            coroutine.finish(result)
        }
        return COROUTINE_SUSPENDED
    }
}
