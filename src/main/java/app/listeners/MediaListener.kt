package app.listeners

import app.media.MediaEvent

/** Told each media event. */
fun interface MediaListener {
    fun notifyWith(event: MediaEvent)
}
