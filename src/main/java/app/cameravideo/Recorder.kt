package app.cameravideo

/** CameraX's video Recorder, under this package's name. */
typealias Recorder = recording.Recorder
