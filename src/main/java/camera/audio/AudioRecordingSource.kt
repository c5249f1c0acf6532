package camera.audio

/** The audio source of a recording, under this package's name. */
typealias AudioRecordingSource = media.audio.AudioSource
