package recording

/** Observes a recorder's state. */
fun interface StateObserver {
    fun onStateChanged(state: Any?)
}
