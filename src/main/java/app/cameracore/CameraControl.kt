package app.cameracore

import androidx.lifecycle.MutableLiveData
import app.camera.CameraController
import app.futures.FutureCallbacks
import app.futures.SnapshotHost
import app.pigeon.ChannelMessageHandler
import app.tasks2.ZoomState
import camera.zoom.ZoomStateProvider
import camera2.CameraImpl
import camera2.CaptureCallbacks
import com.google.common.util.concurrent.ListenableFuture
import concurrent.FutureAdapter

/**
 * CameraX's CameraControl of [camera], whose exposure compensation index runs over [exposureRange] and whose zoom state
 * is [zoom]: each change is a capture request to the camera.
 */
open class CameraControl(@JvmField val camera: CameraImpl, @JvmField val exposureRange: IntRange, @JvmField val zoom: MutableLiveData<ZoomState>) : G.n_2() {
    @JvmField var exposureIndex = 0

    /** Sets the exposure compensation index; the future gives the index, or fails when it is out of range. */
    fun m(index: Int): FutureCallbacks.DoneFuture<Int> {
        if (index !in exposureRange) {
            return FutureCallbacks.DoneFuture(null, IllegalArgumentException(
                "Requested ExposureCompensation $index is not within valid range [${exposureRange.first}..${exposureRange.last}]"))
        }
        exposureIndex = index
        submit()
        return FutureCallbacks.DoneFuture(index, null)
    }

    /** Sets the zoom ratio, which must lie within the camera's range; the zoom state then holds it. */
    fun setZoomRatio(ratio: Float) {
        val state = zoom.value!!
        val min = state.minZoomRatio()
        val max = state.maxZoomRatio()
        require(ratio in min..max) { "Requested zoomRatio $ratio is not within valid range [$min, $max]" }
        zoom.value = ZoomState(ratio, max, min, ZoomStateProvider.linearZoomFraction(ratio, min, max))
        submit()
    }

    /** Turns the torch on or off through the camera's torch control; the future completes once it is set. */
    @Suppress("UNCHECKED_CAST")
    override fun j(enabled: Boolean): ListenableFuture<Void?> {
        submit()
        val torch = camera.torch
        return FutureAdapter.getFuture(if (enabled) ChannelMessageHandler(CameraController.TorchRequest(torch), 0)
            else SnapshotHost.FutureResolver { torch.torchControl.setTorchState(0, it); "TorchOff" }) as ListenableFuture<Void?>
    }

    private fun submit() = camera.submit(CaptureCallbacks.Request(camera.control.template))
}
