package imagepicker

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.webkit.MimeTypeMap
import java.io.File

/**
 * Hands the camera app a file of the cache folder as content://<package>.imagepicker/<name>, which it may
 * read and write once the capture intent grants it; a file URI may not leave the app from Android 7.
 */
class PickerFileProvider : ContentProvider() {

    private fun file(uri: Uri) = File(context!!.cacheDir, uri.lastPathSegment!!)

    override fun onCreate() = true

    override fun getType(uri: Uri): String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file(uri).extension)

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) = null

    override fun insert(uri: Uri, values: ContentValues?) = null

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        /** The content URI of [file], a file of [context]'s cache folder. */
        @JvmStatic
        fun uriFor(context: Context, file: File): Uri = Uri.Builder().scheme("content").authority(context.packageName + ".imagepicker").appendPath(file.name).build()
    }
}
