package app.video

import app.tasks2.CameraTransform

/** The recorder's view of its surface: the last transformation info it got. */
class VideoRecorder {
    var transformationInfo: CameraTransform? = null
}
