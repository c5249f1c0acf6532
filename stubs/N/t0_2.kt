/*
 * Stand-in for CameraX's ImageReaderProxy under its obfuscated name, with [a_2] its
 * image-available listener.
 */
package N

import androidx.camera.core.ImageProxy

interface t0_2 {
    /** The newest queued image, older ones dropped; null when none is queued. */
    fun acquireLatestImage(): ImageProxy?

    fun interface a_2 {
        fun d(reader: t0_2)
    }
}
