package app.camera

/** The camera plug-in's CameraControl api; its [registrar] gives the context whose main thread gets the replies. */
open class CameraControlHost(@JvmField val registrar: CameraPluginRegistrar)
