package app.camerax

/** The camera plug-in's instance manager. */
typealias CameraControlHost = app.callbacks.InstanceManager
