/*
 * Stand-in for the image_picker plug-in's ImagePickerDelegate under its obfuscated name: [D] is the
 * pending call (guarded by [E]), [c] the image resizer, [e] finishes the pending call with a path
 * (none when null); [c_2] is told the path of a picked image.
 */
package Ff

open class l(@JvmField val c: b_2) {
    @JvmField val E = Any()
    @JvmField var D: d_2? = null

    /** Finishes the pending call with [path] and clears it. */
    open fun e(path: String?) {
        val call = synchronized(E) { D.also { D = null } }
        call?.b?.invoke(listOfNotNull(path))
    }

    fun interface c_2 {
        fun a(path: String?)
    }

    /** A pending call: its image options [a], the callback [b] that gets the final paths and [c] that gets an error's code and message. */
    class d_2(@JvmField val a: p_2.g_2?, @JvmField val b: (List<String>) -> Unit, @JvmField val c: (String, String) -> Unit)

    /** Scales an image file down to the maximum size and writes it with the given JPEG quality. */
    open class b_2 {
        open fun a(path: String?, maxWidth: Double?, maxHeight: Double?, quality: Int): String? {
            if (path == null) return null
            val bitmap = android.graphics.BitmapFactory.decodeFile(path) ?: return path
            val scale = minOf(
                1.0,
                if (maxWidth != null) maxWidth / bitmap.width else 1.0,
                if (maxHeight != null) maxHeight / bitmap.height else 1.0,
            )
            if (scale >= 1.0 && quality >= 100) return path
            val width = maxOf(1, (bitmap.width * scale).toInt())
            val height = maxOf(1, (bitmap.height * scale).toInt())
            val scaled = android.graphics.Bitmap.createScaledBitmap(bitmap, width, height, true)
            val source = java.io.File(path)
            val target = java.io.File(source.parentFile, "scaled_" + source.name)
            target.outputStream().use { scaled.compress(android.graphics.Bitmap.CompressFormat.JPEG, quality, it) }
            return target.path
        }
    }
}
