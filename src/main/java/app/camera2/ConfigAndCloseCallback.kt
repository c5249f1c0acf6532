package app.camera2

import android.hardware.camera2.CameraDevice
import app.dispatch.CameraAccessFailure
import concurrent.FutureAdapter

/** Opens the camera only to close it again: [completer] completes once the device is closed, or fails on a device error. */
class ConfigAndCloseCallback(
    @JvmField val controller: CameraDeviceController,
    @JvmField val completer: FutureAdapter.Completer<Any?>
) : CameraDevice.StateCallback() {
    override fun onOpened(camera: CameraDevice) {
        controller.debugLog("CameraDevice.onOpened(): " + camera.id, null)
        camera.close()
    }

    override fun onClosed(camera: CameraDevice) {
        completer.set(null)
    }

    override fun onDisconnected(camera: CameraDevice) {
        camera.close()
    }

    override fun onError(camera: CameraDevice, error: Int) {
        completer.setException(CameraAccessFailure("Camera error $error during configAndClose", null))
        camera.close()
    }
}
