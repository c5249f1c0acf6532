package app.futures

/** Joins a callback to a future. */
class SnapshotHost {
    /** Completes the future with a value or an exception. */
    interface ErrorListener {
        fun set(value: Any?): Boolean

        fun setException(t: Throwable): Boolean
    }

    /** Takes the future's completer and returns a label for it. */
    fun interface FutureResolver {
        fun handleFuture(promise: ErrorListener): Any?
    }
}
