package imagepicker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import app.activitycompat.ActivityHelper
import app.contentcompat.ContextHelper
import io.flutter.plugin.common.PluginRegistry
import java.io.File
import results.VideoPicker

/**
 * Runs picks from [activity]: one pending call at a time ([D], under [E]), finished by the activity's
 * result; a photo or a picked image is first scaled to the call's image options. It hears the camera
 * permission's answer (request code 2345).
 */
class PickerDelegate(@JvmField val activity: Activity) : Ff.l(Ff.l.b_2()), PluginRegistry.RequestPermissionsResultListener {

    enum class CameraFacing { REAR, FRONT }

    /** The camera a photo is taken with. */
    @JvmField var cameraDevice = CameraFacing.REAR

    /** The file the camera app writes the photo or video being taken into, through [PickerFileProvider]. */
    @JvmField var pendingCameraMediaUri: Uri? = null

    /** Whether the capture waiting for the camera permission is a video's. */
    private var videoCapture = false

    /** Copies picked items into the cache folder, and finishes a video pick. */
    @JvmField val video = VideoPicker(activity, activity.mainExecutor)

    /** Asks for permissions on behalf of [activity]. */
    class PermissionHost(@JvmField val activity: Activity)

    @JvmField val permissionHost = PermissionHost(activity)

    /** Whether the app declares the CAMERA permission, which then has to be granted before the camera app runs. */
    fun needsCameraPermission(): Boolean = try {
        activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions?.contains("android.permission.CAMERA") == true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** Starts the camera app (request code 2343) to write a photo, or a video with [action], into a new file in the cache folder, granted to it as a content URI. */
    fun launchCamera(action: String = MediaStore.ACTION_IMAGE_CAPTURE, suffix: String = ".jpg", requestCode: Int = 2343) {
        val intent = Intent(action)
        if (cameraDevice == CameraFacing.FRONT) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
            intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
            intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
        }
        val file = File.createTempFile("image_picker", suffix, activity.cacheDir)
        pendingCameraMediaUri = Uri.fromFile(file)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, PickerFileProvider.uriFor(activity, file))
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Unless a pick is pending, starts the system's video pick, or the camera's video capture with [camera]
     * (request code 2352), asking for the camera permission first as a photo does: [result] gets the video's path, or null when cancelled.
     */
    fun pickVideo(result: PickerResult, camera: Boolean) {
        if (!setPendingRequest(null, null, result)) return finishWithAlreadyActive(result)
        video.pendingResult = { path, code, message ->
            synchronized(E) { D = null }
            if (code == null) result.success(path?.let(::listOf)) else result.error(PickerMessages.PickerError(code, message))
        }
        if (!camera) activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), 2352)
        else if (needsCameraPermission() && ContextHelper.checkSelfPermission(activity, Manifest.permission.CAMERA) != 0) {
            videoCapture = true
            ActivityHelper.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 2345)
        } else launchCamera(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4", 2352)
    }

    /** On the camera permission's answer, starts the camera app for the photo or video asked, or answers the pending call that access was denied. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
        if (requestCode != 2345) return false
        val forVideo = videoCapture.also { videoCapture = false }
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            if (forVideo) launchCamera(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4", 2352) else launchCamera()
        } else synchronized(E) { D.also { D = null } }?.c?.invoke("camera_access_denied", "The user did not allow camera access.")
        return true
    }

    /** Takes the request unless one is pending; false when one is. */
    fun setPendingRequest(imageOptions: Any?, videoOptions: Any?, result: PickerResult): Boolean {
        synchronized(E) {
            if (D != null) return false
            D = Ff.l.d_2(imageOptions as Ff.p_2.g_2?, result::success) { code, message -> result.error(PickerMessages.PickerError(code, message)) }
            return true
        }
    }

    /**
     * Finishes the pending call with the copies in the cache folder of the items picked for request
     * codes 2342, 2346 and 2347, images scaled to the call's image options, or with the photo taken
     * for request code 2343, which the image listener scales; hands a video pick's result (2352) to [video]
     * when it is a pick or carries the clip's URI, or else finishes it with the file the camera app wrote; false for other codes.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode == 2343) {
            val path = pendingCameraMediaUri?.path?.takeIf { resultCode == Activity.RESULT_OK }
            pendingCameraMediaUri = null
            if (path == null) e(null) else app.channel.handlers.PigeonMessageHandler(this, 0).a(path)
            return true
        }
        if (requestCode == 2352) {
            val taken = pendingCameraMediaUri.also { pendingCameraMediaUri = null }
            if (taken == null || data?.data != null) video.onActivityResult(resultCode, data) else video.finishWithSuccess(taken.path.takeIf { resultCode == Activity.RESULT_OK })
            return true
        }
        if (requestCode != 2342 && requestCode != 2346 && requestCode != 2347) return false
        val call = synchronized(E) { D.also { D = null } } ?: return true
        val options = call.a
        val items = if (resultCode == Activity.RESULT_OK && data != null) video.readSelectedMedia(data, true).orEmpty() else listOf()
        call.b(items.map {
            if (options == null || it.mimeType?.startsWith("video/") == true) it.path!! else c.a(it.path, options.a, options.b, options.c.toInt())!!
        })
        return true
    }

    companion object {
        @JvmStatic
        fun finishWithAlreadyActive(result: PickerResult) =
            result.error(PickerMessages.PickerError("already_active", "Image picker is already active"))
    }
}
