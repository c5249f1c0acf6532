package app.camera

/** The camera plug-in's SystemServicesManager api. */
open class PermissionsHost(@JvmField val registrar: CameraPluginRegistrar) {
    fun tempFilePath(manager: SystemServicesManagerHost, prefix: String, suffix: String): String =
        manager.getTempFilePath(prefix, suffix)
}
