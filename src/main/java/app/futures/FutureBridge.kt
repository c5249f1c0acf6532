package app.futures

import concurrent.FutureAdapter

/** Joins a callback to a future: the [FutureAdapter] resolver and completer under this name. */
class FutureBridge {
    /** Completes the future (a [FutureAdapter.Completer]). */
    interface Completer

    /** Takes the future's completer and returns a label for it. */
    fun interface Resolver : FutureAdapter.Resolver<Any?> {
        fun onRelease(completer: Completer): Any?

        override fun attachCompleter(completer: FutureAdapter.Completer<Any?>): Any? = onRelease(completer)
    }
}
