package app.camera

/** What a LiveData holds. */
enum class ObservedDataType { CAMERA_STATE, ZOOM_STATE }

/** The state of a camera as Dart's CameraState names it. */
enum class CameraStateType { CLOSED, CLOSING, OPEN, OPENING, PENDING_OPEN, UNKNOWN }

/** An image capture's flash, as Dart's CameraXFlashMode names it. */
enum class FlashMode { AUTO, OFF, ON }
