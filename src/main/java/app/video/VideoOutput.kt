package app.video

/** Where a video capture's frames go. */
open class VideoOutput
