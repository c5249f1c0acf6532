package results

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.util.concurrent.Executor

/**
 * Picks a video through another activity. The returned Intent is read on [executor], and the
 * outcome goes to [pendingResult] once: a path (or null), or an error code and message.
 */
class VideoPicker(private val context: Context, private val executor: Executor) {
    class MediaPath(val path: String?, val mimeType: String?)

    var pendingResult: ((path: String?, errorCode: String?, errorMessage: String?) -> Unit)? = null

    fun onActivityResult(resultCode: Int, data: Intent?) = executor.execute(ResultRunnable(this, resultCode, 0, data))

    /**
     * The selected items of [data], one or many, each copied into a file in the cache folder, with
     * their MIME type when [includeMimeType] is set; null when an item can't be read.
     */
    fun readSelectedMedia(data: Intent, includeMimeType: Boolean): List<MediaPath>? {
        val clipData = data.clipData
        val uris = if (clipData != null) (0 until clipData.itemCount).map { clipData.getItemAt(it).uri } else listOfNotNull(data.data)
        return uris.map { uri: Uri -> MediaPath(copy(uri) ?: return null, if (includeMimeType) context.contentResolver.getType(uri) else null) }
    }

    /** Copies [uri] into the cache folder, with its name's extension or else its MIME type's. */
    private fun copy(uri: Uri): String? = try {
        val extension = uri.lastPathSegment.orEmpty().substringAfterLast('.', "").ifEmpty {
            MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri)) ?: "tmp"
        }
        val file = File.createTempFile("image_picker", ".$extension", context.cacheDir)
        context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        file.path
    } catch (e: Exception) {
        null
    }

    fun finishWithSuccess(path: String?) = finish(path, null, null)

    fun finishWithError(errorCode: String, errorMessage: String) = finish(null, errorCode, errorMessage)

    private fun finish(path: String?, errorCode: String?, errorMessage: String?) {
        val result = pendingResult ?: return
        pendingResult = null
        result(path, errorCode, errorMessage)
    }
}
