package app.camera

/** The camera plug-in's Size api. */
open class SizeApi(val registrar: CameraPluginRegistrar)
