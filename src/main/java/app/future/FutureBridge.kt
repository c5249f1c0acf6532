package app.future

import concurrent.FutureAdapter

/** Joins a callback to a future: the [FutureAdapter] resolver and completer under this name. */
class FutureBridge {
    /** Completes the future (a [FutureAdapter.Completer]). */
    interface Completion

    /** Takes the future's completion and returns a label for it. */
    fun interface Attacher : FutureAdapter.Resolver<Any?> {
        fun onTerminate(context: Completion?): Any?

        override fun attachCompleter(completer: FutureAdapter.Completer<Any?>): Any? = onTerminate(completer)
    }
}
