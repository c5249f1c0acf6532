package app.media

/** An event of the media player. */
open class MediaEvent
