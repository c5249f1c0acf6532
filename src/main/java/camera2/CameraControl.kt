package camera2

import app.camera2.CaptureControl
import java.util.concurrent.Executor

/** The camera's control on [executor]: capture requests, template, ZSL and the preview it tracks. */
class CameraControl(executor: Executor) : CaptureControl(executor) {
    class PreviewTracker {
        @JvmField var preview: Any? = null
    }

    class ZslControl {
        @JvmField var enabled = false
    }

    @JvmField val previewTracker = PreviewTracker()
    @JvmField val zslControl = ZslControl()
    @JvmField val submitted = ArrayList<CaptureCallbacks.Request>()
    @JvmField var zslActive = false
    @JvmField var active = false
    @JvmField var template = TEMPLATE_PREVIEW

    /** Queues [request] for the capture session. */
    fun submit(request: CaptureCallbacks.Request) {
        submitted.add(request)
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
    }
}
