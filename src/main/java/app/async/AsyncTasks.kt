package app.async

/** Work whose result goes to a completer. */
object AsyncTasks {
    /** Takes the value or the failure of a call, once. */
    class Completer {
        @JvmField var value: Any? = null
        @JvmField var error: Exception? = null
        @JvmField var done = false

        fun complete(value: Any?) {
            if (done) return
            this.value = value
            done = true
        }

        fun fail(error: Exception) {
            if (done) return
            this.error = error
            done = true
        }
    }

    /** The completion handle of a [Completer]. */
    class Completion(@JvmField val `this$0`: Completer)
}
