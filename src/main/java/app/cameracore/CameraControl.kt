package app.cameracore

import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.MeteringRectangle
import androidx.lifecycle.MutableLiveData
import app.camera.CameraController
import app.futures.FutureCallbacks
import app.futures.SnapshotHost
import app.pigeon.ChannelMessageHandler
import app.tasks2.FocusMeteringAction
import app.tasks2.MeteringPoint
import app.tasks2.ZoomState
import camera.zoom.ZoomStateProvider
import camera2.CameraImpl
import camera2.CaptureCallbacks
import com.google.common.util.concurrent.ListenableFuture
import concurrent.FutureAdapter

/**
 * CameraX's CameraControl of [camera], whose exposure compensation index runs over [exposureRange] and whose zoom state
 * is [zoom]: each change is a value of the session's repeating request.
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
        submit(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION to index)
        return FutureCallbacks.DoneFuture(index, null)
    }

    /** Sets the zoom ratio, which must lie within the camera's range; the zoom state then holds it. */
    fun setZoomRatio(ratio: Float) {
        val state = zoom.value!!
        val min = state.minZoomRatio()
        val max = state.maxZoomRatio()
        require(ratio in min..max) { "Requested zoomRatio $ratio is not within valid range [$min, $max]" }
        zoom.value = ZoomState(ratio, max, min, ZoomStateProvider.linearZoomFraction(ratio, min, max))
        submit(CaptureRequest.CONTROL_ZOOM_RATIO to ratio)
    }

    /** Turns the torch on or off through the camera's torch control; the future completes once it is set, or fails on a camera with no flash unit. */
    @Suppress("UNCHECKED_CAST")
    override fun j(enabled: Boolean): ListenableFuture<Void?> {
        if (camera.characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) != true) {
            return FutureAdapter.getFuture { it.setException(IllegalStateException("No flash unit")); "enableTorch" }
        }
        submit(CaptureRequest.FLASH_MODE to if (enabled) CaptureRequest.FLASH_MODE_TORCH else CaptureRequest.FLASH_MODE_OFF)
        val torch = camera.torch
        return FutureAdapter.getFuture(if (enabled) ChannelMessageHandler(CameraController.TorchRequest(torch), 0)
            else SnapshotHost.FutureResolver { torch.torchControl.setTorchState(0, it); "TorchOff" }) as ListenableFuture<Void?>
    }

    /**
     * Meters the action's points on the camera's focus metering executor: each kind's points, as many as the camera takes,
     * become its regions of the repeating request. The result tells whether auto focus got regions to focus on.
     */
    fun startFocusAndMetering(action: FocusMeteringAction): ListenableFuture<FocusMeteringAction.Result> = FutureAdapter.getFuture { completer ->
        camera.focusMetering.b.execute {
            val area = camera.characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) ?: Rect()
            fun regions(points: List<MeteringPoint>, max: CameraCharacteristics.Key<Int>) = points.take(camera.characteristics.get(max) ?: 0).map { point ->
                val width = (point.c * area.width()).toInt()
                val height = (point.c * area.height()).toInt()
                val x = (area.left + point.a * area.width() - width / 2).toInt().coerceIn(area.left, area.right - width)
                val y = (area.top + point.b * area.height() - height / 2).toInt().coerceIn(area.top, area.bottom - height)
                MeteringRectangle(x, y, width, height, MeteringRectangle.METERING_WEIGHT_MAX)
            }.toTypedArray()
            val af = regions(action.afPoints, CameraCharacteristics.CONTROL_MAX_REGIONS_AF)
            submit(CaptureRequest.CONTROL_AF_REGIONS to af, CaptureRequest.CONTROL_AE_REGIONS to regions(action.aePoints, CameraCharacteristics.CONTROL_MAX_REGIONS_AE),
                CaptureRequest.CONTROL_AWB_REGIONS to regions(action.awbPoints, CameraCharacteristics.CONTROL_MAX_REGIONS_AWB))
            completer.set(FocusMeteringAction.Result(af.isNotEmpty()))
        }
        "startFocusAndMetering"
    }

    /** Drops the regions of the action started last. */
    fun cancelFocusAndMetering(): ListenableFuture<Void?> = FutureAdapter.getFuture { completer ->
        camera.focusMetering.b.execute {
            listOf(CaptureRequest.CONTROL_AF_REGIONS, CaptureRequest.CONTROL_AE_REGIONS, CaptureRequest.CONTROL_AWB_REGIONS).forEach { camera.control.options.remove(it) }
            submit()
            completer.set(null)
        }
        "cancelFocusAndMetering"
    }

    /** Sets [values] on the camera's requests and updates its repeating request. */
    private fun submit(vararg values: Pair<CaptureRequest.Key<*>, Any?>) {
        camera.control.options.putAll(values)
        camera.submit(CaptureCallbacks.Request(camera.control.template))
    }
}
