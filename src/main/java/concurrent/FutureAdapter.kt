/*
 * Bridges callback-style producers to ListenableFuture. getFuture makes one SettableFuture, wraps
 * it in a Completer and hands that to the resolver. Whatever the resolver returns becomes the
 * future's tag for toString. Every completion path funnels into complete, which lets only the
 * first call win.
 */
package concurrent

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/** Turns a callback into a ListenableFuture: a [Resolver] gets a [Completer] that completes the future. */
object FutureAdapter {
    /** Attaches the completer to a callback; what it returns names the future in toString. */
    fun interface Resolver<T> {
        fun attachCompleter(completer: Completer<T>): Any?
    }

    /** The producer side; only the first set, setException or setCancelled counts. */
    class Completer<T> internal constructor(private val future: SettableFuture<T>) :
        app.futures.FutureBridge.Completer, app.future.FutureBridge.Completion {
        /**
         * This and the two methods below return false when the future is already done; the value,
         * error or cancellation then stays as it was.
         */
        fun set(value: T?): Boolean = future.complete(value, null, false)

        fun setException(t: Throwable): Boolean = future.complete(null, t, false)

        fun setCancelled(): Boolean = future.complete(null, null, true)

        /** Runs [runnable] on [executor] if the future is cancelled. */
        fun addCancellationListener(runnable: Runnable, executor: Executor) {
            // Registered as a plain listener, so it runs on any completion but acts only when that
            // completion was a cancellation.
            future.addListener({ if (future.isCancelled) runnable.run() }, executor)
        }
    }

    @JvmStatic
    fun <T> getFuture(resolver: Resolver<T>): ListenableFuture<T> {
        val future = SettableFuture<T>()
        val completer = Completer(future)
        // If the resolver throws, the future fails with that exception. If the resolver already
        // completed it, setException returns false and the throw is dropped.
        try {
            future.tag = resolver.attachCompleter(completer)
        } catch (e: Exception) {
            completer.setException(e)
        }
        return future
    }

    /** A future completed once by value, exception or cancellation; listeners run when it completes. */
    class SettableFuture<T> : ListenableFuture<T> {
        var tag: Any? = null
        private val done = CountDownLatch(1)
        private val listeners = ArrayList<Pair<Runnable, Executor>>()
        private var value: T? = null
        private var error: Throwable? = null
        private var cancelled = false

        /**
         * The latch count doubles as the done flag: 1 means pending and 0 means done. Listeners
         * are copied and cleared inside the lock but run outside it, so a listener that calls back
         * into this future cannot deadlock.
         */
        internal fun complete(value: T?, error: Throwable?, cancel: Boolean): Boolean {
            val toRun: List<Pair<Runnable, Executor>>
            synchronized(this) {
                if (done.count == 0L) return false
                this.value = value
                this.error = error
                cancelled = cancel
                done.countDown()
                toRun = ArrayList(listeners)
                listeners.clear()
            }
            toRun.forEach { (r, e) -> e.execute(r) }
            return true
        }

        override fun addListener(listener: Runnable, executor: Executor) {
            synchronized(this) {
                // The done check and the add happen under the same lock as complete, so a listener
                // is either queued before completion or run right away, never lost.
                if (done.count != 0L) {
                    listeners.add(listener to executor)
                    return
                }
            }
            executor.execute(listener)
        }

        /**
         * mayInterruptIfRunning is ignored; this returns false if the future was already done.
         */
        override fun cancel(mayInterruptIfRunning: Boolean) = complete(null, null, true)

        override fun isCancelled() = done.count == 0L && cancelled

        override fun isDone() = done.count == 0L

        override fun get(): T {
            done.await()
            return result()
        }

        override fun get(timeout: Long, unit: TimeUnit): T {
            // Throws TimeoutException when not done in time; the future itself stays pending.
            if (!done.await(timeout, unit)) throw TimeoutException()
            return result()
        }

        @Suppress("UNCHECKED_CAST")
        private fun result(): T {
            if (cancelled) throw CancellationException()
            error?.let { throw ExecutionException(it) }
            return value as T
        }

        override fun toString() = "SettableFuture[tag=$tag]"
    }
}
