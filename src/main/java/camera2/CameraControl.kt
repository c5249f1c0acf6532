package camera2

import android.hardware.camera2.CaptureRequest
import app.camera2.CaptureControl
import camera.zoom.SessionConfig
import java.util.concurrent.Executor

/** The camera's control on [executor]: capture requests, template, ZSL and the preview it tracks; it follows the session's configuration. */
class CameraControl(executor: Executor) : CaptureControl(executor), SessionConfig.Listener {
    class PreviewTracker {
        @JvmField var preview: Any? = null
    }

    class ZslControl {
        @JvmField var enabled = false
    }

    @JvmField val previewTracker = PreviewTracker()
    @JvmField val zslControl = ZslControl()
    @JvmField var zslActive = false
    @JvmField var active = false
    @JvmField var template = TEMPLATE_PREVIEW

    /** The values the camera's controls (zoom, exposure, torch, focus regions) set on each request. */
    @JvmField val options = LinkedHashMap<CaptureRequest.Key<*>, Any?>()

    /** Where submitted requests go: the camera's session. */
    @JvmField var issue: (CaptureCallbacks.Request) -> Unit = {}

    /** Issues [request] on the camera's session. */
    fun submit(request: CaptureCallbacks.Request) = issue(request)

    /** A new session configuration goes into the session's repeating request. */
    override fun updateSessionConfig() {
        super.updateSessionConfig()
        submit(CaptureCallbacks.Request(template))
    }

    override fun onConfig(config: SessionConfig) {
        template = config.template
    }

    fun setZslActive(active: Boolean) {
        zslActive = active
    }

    fun setActive(active: Boolean) {
        this.active = active
    }

    fun resetTemplate() {
        template = TEMPLATE_PREVIEW
    }

    companion object {
        const val TEMPLATE_PREVIEW = 1
        const val TEMPLATE_STILL_CAPTURE = 2
    }
}
