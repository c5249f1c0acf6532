package imagepicker

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/** Runs picks from [activity]: one pending request at a time, finished by the activity's result. */
class PickerDelegate(@JvmField val activity: Activity) {
    private var pendingResult: PickerResult? = null

    enum class CameraFacing { REAR, FRONT }

    /** The camera a photo is taken with. */
    @JvmField var cameraDevice = CameraFacing.REAR

    /** Where the camera app writes the photo being taken. */
    @JvmField var pendingCameraMediaUri: Uri? = null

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

    /** Starts the camera app (request code 2343) to write a photo into a new file in the cache folder. */
    fun launchCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (cameraDevice == CameraFacing.FRONT) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
            intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
            intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
        }
        val uri = Uri.fromFile(File.createTempFile("image_picker", ".jpg", activity.cacheDir))
        pendingCameraMediaUri = uri
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        activity.startActivityForResult(intent, 2343)
    }

    /** Takes the request unless one is pending; false when one is. */
    @Synchronized
    fun setPendingRequest(imageOptions: Any?, videoOptions: Any?, result: PickerResult): Boolean {
        if (pendingResult != null) return false
        pendingResult = result
        return true
    }

    /**
     * Finishes the pending request with the picked items of request code 2347, or the photo taken
     * for request code 2343; false for other codes.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode != 2347 && requestCode != 2343) return false
        val result = synchronized(this) { pendingResult.also { pendingResult = null } } ?: return true
        val paths = ArrayList<String>()
        if (requestCode == 2343) {
            if (resultCode == Activity.RESULT_OK) pendingCameraMediaUri?.path?.let { paths.add(it) }
            pendingCameraMediaUri = null
        } else if (resultCode == Activity.RESULT_OK && data != null) {
            val clip = data.clipData
            if (clip != null) for (i in 0 until clip.itemCount) paths.add(clip.getItemAt(i).uri.toString())
            else data.data?.let { paths.add(it.toString()) }
        }
        result.success(paths)
        return true
    }

    companion object {
        @JvmStatic
        fun finishWithAlreadyActive(result: PickerResult) =
            result.error(PickerMessages.PickerError("already_active", "Image picker is already active"))
    }
}
