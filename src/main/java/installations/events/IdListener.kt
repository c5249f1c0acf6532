package installations.events

/** Told when the installation id changes. */
fun interface IdListener {
    fun onIdChanged()
}
