package app.camera

/** The camera plug-in's CameraInfo api. */
open class CameraInfoApi(val pigeonRegistrar: CameraPluginRegistrar)
