package app.camera

/** The camera plug-in's channel error, under this package's name. */
typealias CameraFlutterError = app.camerax.CameraFlutterError
