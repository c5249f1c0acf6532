/*
 * Stand-in for CameraX's ImageProxy: an image from the camera that must be closed when done.
 */
package androidx.camera.core

interface ImageProxy : AutoCloseable {
    override fun close()
}
