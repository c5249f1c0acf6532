package camera2.interop

import app.channel.handlers.ChannelHandler
import app.dispatch.RequestRunnable
import camera.zoom.Config
import camera2.CameraControl
import com.google.common.util.concurrent.ListenableFuture
import concurrent.FutureAdapter
import java.util.concurrent.Executor

/** Camera2CameraControl: the camera2 interop options of a camera control, and the waiter for their next update. */
class InteropControl(@JvmField val cameraControl: CameraControl, @JvmField val executor: Executor) : F.b_2(executor) {
    @JvmField var active = false
    @JvmField var pendingUpdate = false
    @JvmField var completer: FutureAdapter.Completer<Void>? = null
    @JvmField val options = LinkedHashMap<Config.Option, Any?>()

    /** Adds [options] on the camera executor; the future completes once the session has been updated with them. */
    fun addCaptureRequestOptions(options: Config): ListenableFuture<Void> {
        this.options.putAll(options.options)
        val added = W1.b_2.a(ChannelHandler(this, 3))
        return FutureAdapter.getFuture { completer -> added.addListener({ RequestRunnable(3, this, completer).run() }, executor); "updateConfig" }
    }
}
