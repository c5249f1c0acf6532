package app.camera

/** The camera plug-in's Size api as the plug-in builds it. */
class SizeApiImpl(registrar: CameraPluginRegistrar) : SizeApi(registrar)
