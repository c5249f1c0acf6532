/*
 * Helpers for futures. nonCancellable forwards everything but cancellation, and propagate copies
 * one future's outcome into another future's Completer.
 */
package concurrent.futures

import com.google.common.util.concurrent.ListenableFuture
import concurrent.FutureAdapter
import concurrent.executors.CameraExecutors
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

object Futures {
    /** A view of [future] that can't be cancelled through it. */
    @JvmStatic
    fun <V> nonCancellable(future: ListenableFuture<V>): ListenableFuture<V> = object : ListenableFuture<V> {
        override fun addListener(listener: Runnable, executor: Executor) = future.addListener(listener, executor)
        // Always returns false without touching the wrapped future, so holders of this view cannot
        // cancel it.
        override fun cancel(mayInterruptIfRunning: Boolean) = false
        override fun isCancelled() = future.isCancelled
        override fun isDone() = future.isDone
        override fun get(): V = future.get()
        override fun get(timeout: Long, unit: TimeUnit): V = future.get(timeout, unit)
    }

    /** Completes [completer] the way [future] completes. */
    @JvmStatic
    fun <V> propagate(future: ListenableFuture<V>, completer: FutureAdapter.Completer<*>) {
        @Suppress("UNCHECKED_CAST")
        val target = completer as FutureAdapter.Completer<Any?>
        // The direct executor runs the listener on the thread that completes future, or on the
        // caller if it is already done.
        future.addListener({
            try {
                // get does not block here, because the listener runs only after future is done.
                target.set(future.get())
            } catch (e: CancellationException) {
                target.setCancelled()
            } catch (e: ExecutionException) {
                // Unwraps the cause so the target fails with the original exception rather than a
                // nested ExecutionException.
                target.setException(e.cause ?: e)
            }
        }, CameraExecutors.direct())
    }
}
