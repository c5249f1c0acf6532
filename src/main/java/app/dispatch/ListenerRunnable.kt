package app.dispatch

import com.google.common.util.concurrent.ListenableFuture

/** Dispatches on kind like the other runnables. Kind 4 cancels the buffer future of a waiter that gave up. */
class ListenerRunnable(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            else -> (payload as ListenableFuture<*>).cancel(true)
        }
    }
}
