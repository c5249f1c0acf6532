package app.futures

/** Joins a callback to a future. */
class FutureBridge {
    /** Completes the future. */
    interface Completer

    /** Takes the future's completer and returns a label for it. */
    fun interface Resolver {
        fun onRelease(completer: Completer): Any?
    }
}
