/*
 * Requests camera permission, and microphone permission when asked, through the hosting activity,
 * and reports the outcome once through a callback. If every permission is already held, the answer
 * is given at once. Otherwise a one-time listener is registered before the request is made, and it
 * answers with null or a CameraPermissionsError.
 */
package app.camera

import android.Manifest
import app.activitycompat.ActivityHelper
import app.contentcompat.ContextHelper
import io.flutter.embedding.android.FlutterFragmentActivity

/** The camera plug-in's SystemServicesManager api. */
open class PermissionsHost(@JvmField val registrar: CameraPluginRegistrar) {
    fun tempFilePath(manager: SystemServicesManagerHost, prefix: String, suffix: String): String =
        manager.getTempFilePath(prefix, suffix)

    /** Asks for the camera permission, and the microphone's with [audio]; [result] gets null once they are granted, else the error. */
    fun requestCameraPermissions(audio: Boolean, result: (Any?) -> Unit) {
        // Throws ClassCastException when the registrar's context is not a FlutterFragmentActivity.
        val activity = registrar.context as FlutterFragmentActivity
        // With audio false this is [CAMERA]; with audio true it is [CAMERA, RECORD_AUDIO].
        val permissions = listOfNotNull(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO.takeIf { audio }).toTypedArray()
        // 0 is PackageManager.PERMISSION_GRANTED. Returning early here means no listener is left
        // registered.
        if (permissions.all { ContextHelper.checkSelfPermission(activity, it) == 0 }) return result(null)
        // The listener is registered before the request is made, so the answer cannot arrive
        // before anything is listening for it.
        activity.addRequestPermissionsResultListener(object : io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener {
            override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
                // Returning false leaves answers with other request codes to the other listeners.
                if (requestCode != REQUEST_CODE) return false
                // Removing the listener here means each request answers its result exactly once.
                activity.removeRequestPermissionsResultListener(this)
                // An empty grantResults array is treated as a denial.
                result(if (grantResults.isNotEmpty() && grantResults.all { it == 0 }) null else CameraPermissionsError("CameraAccessDenied", "Camera access permission was denied."))
                return true
            }
        })
        ActivityHelper.requestPermissions(activity, permissions, REQUEST_CODE)
    }

    private companion object {
        /**
         * Used only to match the answer to this request.
         */
        const val REQUEST_CODE = 9796
    }
}
