package app.future

/** Joins a callback to a future. */
class FutureBridge {
    /** Completes the future. */
    interface Completion

    /** Takes the future's completion and returns a label for it. */
    fun interface Attacher {
        fun onTerminate(context: Completion?): Any?
    }
}
