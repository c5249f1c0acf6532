package app.camera

/** Why the camera permissions were not granted: its code and description, as Dart's CameraPermissionsError holds them. */
class CameraPermissionsError(val errorCode: String, val description: String)
