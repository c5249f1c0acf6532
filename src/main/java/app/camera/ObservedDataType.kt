package app.camera

/** What a LiveData holds. */
enum class ObservedDataType { CAMERA_STATE, ZOOM_STATE }
