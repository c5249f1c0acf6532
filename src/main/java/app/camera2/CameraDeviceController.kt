/*
 * Gathers what Camera2 needs to open and follow one camera. ManagerCompat's Impl opens a camera by
 * id on a given executor, and Info supplies that id. AttachState keeps the attached use cases'
 * device callbacks for new session settings. SessionHolder's callback records the open device.
 * Each state event keeps SessionHolder.device non-null only from onOpened until the next close,
 * disconnect or error.
 */
package app.camera2

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.util.Log
import app.cameraimpl.SessionSettings
import app.dispatch.CameraAccessFailure
import java.util.concurrent.Executor

/** Camera2's camera: it opens camera [cameraInfo].cameraId through [cameraManager] on [executor]. */
open class CameraDeviceController(
    @JvmField val cameraManager: ManagerCompat,
    @JvmField val cameraInfo: Info,
    @JvmField val executor: Executor
) {
    /** CameraManagerCompat: [impl] opens cameras, turning CameraAccessException into CameraAccessFailure. */
    class ManagerCompat(manager: CameraManager) {
        @JvmField val impl = Impl(manager)

        class Impl(private val manager: CameraManager) {
            fun openCamera(cameraId: String, executor: Executor, callback: CameraDevice.StateCallback) {
                try {
                    manager.openCamera(cameraId, executor, callback)
                } catch (e: CameraAccessException) {
                    // Callers handle a single failure type, and the platform exception stays as
                    // its cause.
                    throw CameraAccessFailure(e.message, e)
                }
            }
        }
    }

    class Info(@JvmField val cameraId: String)

    /** The use cases attached: [deviceStateCallbacks] are theirs; [activeBuilder] starts their session settings. */
    class AttachState {
        @JvmField val deviceStateCallbacks = ArrayList<CameraDevice.StateCallback>()

        /**
         * The builder copies the list, so callbacks added afterwards do not reach settings built
         * from it.
         */
        fun activeBuilder(): SessionSettings.Builder = SessionSettings.Builder(deviceStateCallbacks)
    }

    /** The capture session's holder; [deviceCallback] follows the device's state for it. */
    class SessionHolder {
        @JvmField var device: CameraDevice? = null

        @JvmField val deviceCallback = object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) {
                // The device is held only from here until any of the three events below clears it.
                device = camera
            }

            override fun onClosed(camera: CameraDevice) {
                device = null
            }

            override fun onDisconnected(camera: CameraDevice) {
                device = null
            }

            override fun onError(camera: CameraDevice, error: Int) {
                device = null
            }
        }
    }

    @JvmField val attachState = AttachState()
    @JvmField val sessionHolder = SessionHolder()

    fun debugLog(message: String, error: Throwable?) {
        // Tag and prefix let log lines be filtered per camera id; error may be null.
        Log.d("Camera2CameraImpl", "{Camera@" + cameraInfo.cameraId + "} " + message, error)
    }
}
