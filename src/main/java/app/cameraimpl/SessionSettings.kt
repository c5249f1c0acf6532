package app.cameraimpl

import android.hardware.camera2.CameraDevice

/** A capture session's settings: the device state callbacks of its use cases. */
class SessionSettings(@JvmField val deviceStateCallbacks: List<CameraDevice.StateCallback>) {
    class Builder(callbacks: List<CameraDevice.StateCallback>) {
        private val callbacks = ArrayList(callbacks)

        fun build() = SessionSettings(ArrayList(callbacks))
    }
}
