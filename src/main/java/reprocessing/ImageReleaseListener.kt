package reprocessing

import android.media.ImageWriter

/** Told when a writer's image was released and the writer can take another. */
fun interface ImageReleaseListener {
    fun onImageReleased(writer: ImageWriter)
}
