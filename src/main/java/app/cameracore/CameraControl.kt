package app.cameracore

import androidx.lifecycle.MutableLiveData
import app.futures.FutureCallbacks
import app.tasks2.ZoomState
import camera.zoom.ZoomStateProvider

/**
 * CameraX's CameraControl for a camera whose exposure compensation index runs over [exposureRange] and whose
 * zoom state is [zoom]; its torch is CameraX's (G.n_2).
 */
open class CameraControl(@JvmField val exposureRange: IntRange, @JvmField val zoom: MutableLiveData<ZoomState> = MutableLiveData()) : G.n_2() {
    @JvmField var exposureIndex = 0

    /** Sets the exposure compensation index; the future gives the index, or fails when it is out of range. */
    fun m(index: Int): FutureCallbacks.DoneFuture<Int> {
        if (index !in exposureRange) {
            return FutureCallbacks.DoneFuture(null, IllegalArgumentException(
                "Requested ExposureCompensation $index is not within valid range [${exposureRange.first}..${exposureRange.last}]"))
        }
        exposureIndex = index
        return FutureCallbacks.DoneFuture(index, null)
    }

    /** Sets the zoom ratio, which must lie within the camera's range; the zoom state then holds it. */
    fun setZoomRatio(ratio: Float) {
        val state = zoom.value!!
        val min = state.minZoomRatio()
        val max = state.maxZoomRatio()
        require(ratio in min..max) { "Requested zoomRatio $ratio is not within valid range [$min, $max]" }
        zoom.value = ZoomState(ratio, max, min, ZoomStateProvider.linearZoomFraction(ratio, min, max))
    }
}
