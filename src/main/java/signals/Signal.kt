package signals

/** A one-shot trigger: firing it runs the callback that was set, then clears it. */
class Signal {
    @JvmField var callback: (() -> Unit)? = null

    fun fire() {
        val action = callback
        callback = null
        action?.invoke()
    }
}
