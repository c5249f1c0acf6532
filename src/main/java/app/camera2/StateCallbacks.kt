/*
 * Lets one CameraDevice.StateCallback stand in for several, so each listener hears the same device
 * events.
 */
package app.camera2

import android.hardware.camera2.CameraDevice

/** CameraDevice.StateCallback helpers. */
object StateCallbacks {
    /** One callback that tells each of [callbacks] every event, in list order. */
    @JvmStatic
    fun combine(callbacks: List<CameraDevice.StateCallback>): CameraDevice.StateCallback = object : CameraDevice.StateCallback() {
        // If a callback throws, the callbacks after it in the list never hear the event.
        override fun onOpened(camera: CameraDevice) = callbacks.forEach { it.onOpened(camera) }

        override fun onClosed(camera: CameraDevice) = callbacks.forEach { it.onClosed(camera) }

        override fun onDisconnected(camera: CameraDevice) = callbacks.forEach { it.onDisconnected(camera) }

        override fun onError(camera: CameraDevice, error: Int) = callbacks.forEach { it.onError(camera, error) }
    }
}
