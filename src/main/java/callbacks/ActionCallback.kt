package callbacks

/** A callback run with no argument. */
fun interface ActionCallback {
    fun invoke()
}
