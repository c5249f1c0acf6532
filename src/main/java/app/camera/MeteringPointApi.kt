package app.camera

/** The camera plug-in's MeteringPoint api. */
open class MeteringPointApi(val pigeonRegistrar: CameraPluginRegistrar)
