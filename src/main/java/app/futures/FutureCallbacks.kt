package app.futures

import com.google.common.util.concurrent.FutureCallback
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/** Guava's Futures.addCallback under this package's name. */
object FutureCallbacks {
    /** Runs once the future is done: gives its value or its failure to the callback (Guava's listener, M8.c_2.a_2). */
    class CallbackRunnable(future: Future<*>, callback: FutureCallback<Any?>) : M8.c_2.a_2(future, callback)

    /** A future that is already done with [value] or [error]; its listeners run at once on their executor. */
    class DoneFuture<V>(private val value: V?, private val error: Throwable?) : Future<V> {
        fun a(listener: Runnable, executor: java.util.concurrent.Executor) = executor.execute(listener)

        override fun cancel(mayInterruptIfRunning: Boolean) = false

        override fun isCancelled() = false

        override fun isDone() = true

        @Suppress("UNCHECKED_CAST")
        override fun get(): V {
            if (error != null) throw ExecutionException(error)
            return value as V
        }

        override fun get(timeout: Long, unit: java.util.concurrent.TimeUnit): V = get()
    }
}
