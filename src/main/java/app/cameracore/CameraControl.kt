package app.cameracore

import app.futures.FutureCallbacks

/** CameraX's CameraControl for a camera whose exposure compensation index runs over [exposureRange]. */
open class CameraControl(@JvmField val exposureRange: IntRange) {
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
}
