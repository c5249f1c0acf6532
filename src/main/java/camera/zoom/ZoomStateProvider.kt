/*
 * Decides, per camera, whether zoom and video stabilization data come from the wrapped camera info
 * or from fixed fallbacks. A ZoomRangeHolder taken from the characteristics gates each answer:
 * capability checks on it choose between the camera's zoom values and placeholders, and its
 * key/value pairs are searched for stabilization modes. When the holder's current range disagrees
 * with the camera's reported zoom limits, the zoom state stream is replaced by a mediator that is
 * created on first need and cached. A companion helper maps a zoom ratio to a 0–1 position.
 */
package camera.zoom

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata
import android.util.Range
import android.util.Rational
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.channel.ChannelHandler
import app.tasks2.ZoomInfo
import app.tasks2.ZoomState
import camera.state.ImmutableZoomState
import camera.support.CameraCapabilityChecker
import camera.support.ZoomLiveDataMediator

class ZoomStateProvider(

    val cameraInfo: InternalCameraInfo,
    val characteristics: CameraCharacteristicsCompat
) : ZoomStateBase(cameraInfo)
{
    /**
     * Stays null until zoomStateLiveData first needs a mediator; after that the same instance is
     * handed out.
     */
    var zoomLiveData: ZoomLiveDataMediator<ZoomState>? = null

    val zoomRangeSource: ZoomRangeHolder? = characteristics.getZoomRangeSource()

    init {
        characteristics.getOption(CameraCharacteristicsCompat.bullseye, false) as Boolean
        characteristics.getOption(CameraCharacteristicsCompat.pixelburst, false) as Boolean
    }

    override val wrappedCameraInfo: InternalCameraInfo
        get() = cameraInfo

    /**
     * Answers from the stabilization modes listed in the range holder when that entry exists, and
     * falls back to the base class delegate when there is no holder or no such key.
     */
    override fun isVideoStabilizationSupported(): Boolean {
        if (zoomRangeSource != null) {
            val characteristicKey = CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES
            val limits = zoomRangeSource.characteristics.firstOrNull {
                it.first == characteristicKey
            }?.second as IntArray?
            if (limits != null) {
                return limits.contains(CameraMetadata.CONTROL_VIDEO_STABILIZATION_MODE_ON)
            }
        }
        return delegate.isVideoStabilizationSupported()
    }

    /**
     * Without capability 7 callers get a placeholder whose range is 0..0 and whose ratio is zero.
     */
    override val zoomInfo: ZoomInfo
        get() = if (CameraCapabilityChecker.isSupported(zoomRangeSource, intArrayOf(7)))
        {
            cameraInfo.zoomInfo
        }
        else
        {
            DefaultZoomInfo()
        }

    override val zoomStateLiveData: LiveData<ZoomState>
        get() {
            // With capability 0 missing, each call returns a new fixed state with ratio 1, limits
            // 1..1 and linear zoom 0.
            if (!CameraCapabilityChecker.isSupported(zoomRangeSource, intArrayOf(0))) {
                return MutableLiveData<ZoomState>(ImmutableZoomState(1f,1f,1f,0f))
            }

            if (zoomRangeSource != null) {
                val current = cameraInfo.zoomStateLiveData.value
                val updatedWindow = ZoomRangeHolder.currentRange()
                // A reset is needed when either bound differs, for example a holder range of 1..8
                // against camera limits of 1..10.
                val requiresReset =
                    updatedWindow != null && (
                        updatedWindow.lower != current!!.minZoomRatio() || updatedWindow.upper != current.maxZoomRatio()
                    )
                if (requiresReset) {
                    // Built once and reused while the range differs from the camera's zoom state
                    val mediator = zoomLiveData ?: run {
                        val source = cameraInfo.zoomStateLiveData
                        val fallback = ChannelHandler(updatedWindow, 6)
                        val mediator = ZoomLiveDataMediator<ZoomState>(fallback.apply_2(source.value), fallback)
                        mediator.attachSource(source)
                        zoomLiveData = mediator
                        mediator
                    }
                    return mediator
                }
            }
            return cameraInfo.zoomStateLiveData
        }

    class DefaultZoomInfo : ZoomInfo
    {
        override val zoomRange: Range<Int>
            get() = Range(0, 0)

        override val zoomRatio: Rational
            get() = Rational.ZERO
    }

    companion object {
        fun linearZoomFraction(zoom: Float, minZoom: Float, maxZoom: Float): Float
        {
            // Equal limits leave no span to interpolate over, so 0 is returned instead of dividing
            // by zero.
            if (maxZoom == minZoom)
            {
                return 0f
            }

            if (zoom == maxZoom)
            {
                return 1f
            }
            else if (zoom == minZoom)
            {
                return 0f
            }

            // Interpolates on reciprocals: with min 1, max 4 and zoom 2 this gives (0.5 − 1) /
            // (0.25 − 1) ≈ 0.67, where a plain linear scale would give 0.33.
            val invMin = 1.0f / minZoom
            val invMax = 1.0f / maxZoom
            val invZoom = 1.0f / zoom
            return (invZoom - invMin) / (invMax - invMin)
        }
    }
}
