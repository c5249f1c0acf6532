package app.futures

import concurrent.FutureAdapter

/** Joins a callback to a future. */
class SnapshotHost {
    /** Completes the future with a value or an exception. */
    interface ErrorListener {
        fun set(value: Any?): Boolean

        fun setException(t: Throwable): Boolean
    }

    /** Takes the future's completer and returns a label for it: a [FutureAdapter] resolver under this name. */
    fun interface FutureResolver : FutureAdapter.Resolver<Any?> {
        fun handleFuture(promise: ErrorListener): Any?

        override fun attachCompleter(completer: FutureAdapter.Completer<Any?>): Any? = handleFuture(object : ErrorListener {
            override fun set(value: Any?) = completer.set(value)

            override fun setException(t: Throwable) = completer.setException(t)
        })
    }
}
