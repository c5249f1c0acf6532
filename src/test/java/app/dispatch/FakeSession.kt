package app.dispatch

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.os.Handler
import android.view.Surface
import camera.session.StateCallbackAdapter

/** A capture session for the state callbacks, and an adapter that records which callback ran. */
class FakeSession : CameraCaptureSession() {
    override fun getDevice() = throw UnsupportedOperationException()
    override fun prepare(surface: Surface) {}
    override fun prepare(maxCount: Int, surface: Surface) {}
    override fun tearDown(surface: Surface) {}
    override fun finalizeOutputConfigurations(configs: MutableList<android.hardware.camera2.params.OutputConfiguration>?) {}
    override fun capture(r: CaptureRequest, l: CaptureCallback?, h: Handler?) = 0
    override fun captureBurst(r: MutableList<CaptureRequest>, l: CaptureCallback?, h: Handler?) = 0
    override fun setRepeatingRequest(r: CaptureRequest, l: CaptureCallback?, h: Handler?) = 0
    override fun setRepeatingBurst(r: MutableList<CaptureRequest>, l: CaptureCallback?, h: Handler?) = 0
    override fun stopRepeating() {}
    override fun abortCaptures() {}
    override fun isReprocessable() = false
    override fun getInputSurface(): Surface? = null
    override fun close() {}

    companion object {
        fun adapter(calls: MutableList<String>) = StateCallbackAdapter(object : StateCallback() {
            override fun onConfigured(session: CameraCaptureSession) { calls.add("configured") }
            override fun onConfigureFailed(session: CameraCaptureSession) { calls.add("failed") }
            override fun onActive(session: CameraCaptureSession) { calls.add("active") }
            override fun onReady(session: CameraCaptureSession) { calls.add("ready") }
            override fun onClosed(session: CameraCaptureSession) { calls.add("closed") }
        })
    }
}
