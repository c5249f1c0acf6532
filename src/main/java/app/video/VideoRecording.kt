package app.video

/** An active video recording, under this name. */
typealias VideoRecording = Recording
