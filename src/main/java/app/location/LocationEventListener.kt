package app.location

/** Told each location error. */
fun interface LocationEventListener {
    fun onEvent(event: LocationErrorCode)
}
