package app.camera

/** The camera plug-in's DeviceOrientationManager api. */
open class OrientationManagerApi(val registrar: CameraPluginRegistrar)
