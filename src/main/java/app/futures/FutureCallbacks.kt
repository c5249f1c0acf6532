package app.futures

import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/** Guava's Futures.addCallback under this package's name. */
object FutureCallbacks {
    interface Callback {
        fun onSuccess(result: Any?)

        fun onFailure(error: Throwable)
    }

    /** Runs once [future] is done: gives its value or its failure to [callback]. */
    class CallbackRunnable(@JvmField val future: Future<*>, @JvmField val callback: Callback) : Runnable {
        override fun run() {
            val value = try {
                future.get()
            } catch (e: ExecutionException) {
                callback.onFailure(e.cause ?: e)
                return
            } catch (e: RuntimeException) {
                callback.onFailure(e)
                return
            }
            callback.onSuccess(value)
        }
    }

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
