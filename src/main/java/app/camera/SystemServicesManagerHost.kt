package app.camera

import android.content.Context
import java.io.File

/** The camera plug-in's system services manager: temporary files go in the cache folder of [context]; camera errors go to Dart. */
open class SystemServicesManagerHost(@JvmField val context: Context, private val registrar: CameraPluginRegistrar) {
    /** Creates a new empty file named prefix + random + suffix in the cache folder and gives its path. */
    fun getTempFilePath(prefix: String, suffix: String): String =
        File.createTempFile(prefix, suffix, context.cacheDir).toString()

    fun onCameraError(description: String) =
        registrar.call("SystemServicesManager", "onCameraError", registrar.logger("SystemServicesManager"), this, description)
}
