package camera.video

/** A video recording. */
class Recording {
    /** Takes the recording's audio events. */
    interface AudioCallback
}
