package camera2

import android.hardware.camera2.CameraDevice
import android.util.Log
import camera.zoom.UseCaseRegistry
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/** A camera on [executor]: its state, device, control, use cases and capture session. */
class CameraImpl(@JvmField val id: String, executor: Executor) {
    enum class InternalState {
        RELEASED, RELEASING, CLOSING, INITIALIZED, PENDING_OPEN, UNINITIALIZED, OPENING, OPENED, CONFIGURED,
        REOPENING, REOPENING_QUIRK,
    }

    /** A use case as the camera sees it. */
    class UseCaseInfo(private val id: String, private val type: Class<*>) {
        fun useCaseId(): String = id

        fun useCaseType(): Class<*> = type
    }

    /** One capture session; a new one is made for each configuration. */
    class CaptureSession

    /** A reopen waiting to run; [cancelled] once it is called off. */
    class PendingReopen {
        @JvmField val cancelled = AtomicBoolean(false)
    }

    class DeviceCallback {
        @JvmField var pendingReopen: PendingReopen? = null

        fun cancelReopen() {
            pendingReopen?.cancelled?.set(true)
            pendingReopen = null
        }
    }

    /** A reopen scheduled after a delay; [cancel] tells whether one was called off. */
    class ReopenScheduler {
        @JvmField var scheduled = false

        fun cancel(): Boolean = scheduled.also { scheduled = false }
    }

    @JvmField var state = InternalState.INITIALIZED
    @JvmField var device: CameraDevice? = null
    @JvmField val control = CameraControl(executor)
    @JvmField val useCaseRegistry = UseCaseRegistry()
    @JvmField val deviceCallback = DeviceCallback()
    @JvmField val reopenScheduler = ReopenScheduler()
    @JvmField val releasingSessions = LinkedHashMap<CaptureSession, Any>()
    @JvmField var captureSession = CaptureSession()
    @JvmField var sessionOpened = false
    @JvmField var detachedNotices = 0
    @JvmField var configUpdates = 0

    fun debugLog(message: String, throwable: Throwable?) {
        Log.d("Camera2CameraImpl", "{Camera@$id}] $message", throwable)
    }

    fun setState(state: InternalState) {
        debugLog("Transitioning camera internal state: ${this.state} --> $state", null)
        this.state = state
    }

    fun newCaptureSession() = CaptureSession()

    fun notifyDetached() {
        detachedNotices++
    }

    fun updateRepeatingConfig() {
        configUpdates++
    }

    fun updateControlConfig() {
        configUpdates++
    }

    fun updateSessionConfig() {
        configUpdates++
    }

    fun resetSession() {
        sessionOpened = false
    }

    fun openSession() {
        sessionOpened = true
    }

    fun closeDevice() {
        device?.close()
        device = null
    }

    /** Ends a close: with no device left the camera is back to INITIALIZED. */
    fun finishClosing() {
        closeDevice()
        setState(InternalState.INITIALIZED)
    }
}
