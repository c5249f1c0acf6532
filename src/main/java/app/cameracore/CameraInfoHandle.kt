package app.cameracore

import android.hardware.camera2.CameraCharacteristics
import android.media.CamcorderProfile
import android.util.Size
import android.util.Range
import android.util.Rational
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.camera.ObservedDataType
import app.camerax.LiveDataProxyApi
import app.channel.handlers.ChannelHandler2
import app.tasks2.StateSnapshot
import app.tasks2.ZoomInfo
import app.tasks2.ZoomState
import camera.zoom.CameraCharacteristicsCompat
import camera.zoom.InternalCameraInfo
import camera.zoom.ZoomStateProvider
import camera2.CameraImpl
import cameraimpl.LiveState
import concurrent.FutureAdapter

/**
 * The information of [camera] (CameraX's CameraInfo): its zoom state as live data, its camera state, and the
 * characteristics the device reports.
 */
class CameraInfoHandle(@JvmField val camera: CameraImpl, private val zoom: LiveData<ZoomState>, val characteristics: CameraCharacteristics) : N.L_2(), InternalCameraInfo {
    /** The camera's state: live data the camera keeps up to date, whose value a fetch reads from the camera. */
    inner class CameraState : LiveDataProxyApi.LiveDataWrapper(MutableLiveData(StateSnapshot(camera.publicState, null)), ObservedDataType.CAMERA_STATE) {
        init {
            camera.stateObservers[LiveState.Observer { (liveData as MutableLiveData<StateSnapshot>).value = it }] = camera.executor
        }

        fun fetch() = FutureAdapter.getFuture(ChannelHandler2(camera.observableState, 8))
    }

    val cameraState = CameraState()

    init {
        // The video size of each quality that the camera's CamcorderProfile has, in SDR.
        val id = camera.id.toInt()
        a[G.G_2.d] = PROFILES.filterValues { CamcorderProfile.hasProfile(id, it) }
            .mapValues { (_, quality) -> CamcorderProfile.get(id, quality).let { g0.f_2(g0.f_2.a_2(Size(it.videoFrameWidth, it.videoFrameHeight))) } }
    }

    fun zoomState(): LiveData<*> = ZoomStateProvider(this, CameraCharacteristicsCompat(emptyMap(), null)).zoomStateLiveData

    override val zoomStateLiveData get() = zoom

    /** The exposure compensation range and step. */
    override val zoomInfo get() = object : ZoomInfo {
        override val zoomRange: Range<Int> = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE) ?: Range(0, 0)
        override val zoomRatio: Rational = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP) ?: Rational.ZERO
    }

    override fun isVideoStabilizationSupported() =
        characteristics.get(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES)?.contains(1) == true

    override fun lensFacing(): Int = characteristics.get(CameraCharacteristics.LENS_FACING) ?: -1

    private companion object {
        /** The CamcorderProfile quality of each video quality. */
        val PROFILES = mapOf(e0.j_2.SD to CamcorderProfile.QUALITY_480P, e0.j_2.HD to CamcorderProfile.QUALITY_720P, e0.j_2.FHD to CamcorderProfile.QUALITY_1080P,
            e0.j_2.UHD to CamcorderProfile.QUALITY_2160P, e0.j_2.LOWEST to CamcorderProfile.QUALITY_LOW, e0.j_2.HIGHEST to CamcorderProfile.QUALITY_HIGH)
    }

    val sensorRotationDegrees: Int get() = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0

    /** This camera as a use case bound to it sees it. */
    val bound get() = cameras.BoundCamera(sensorRotationDegrees, lensFacing() == CameraCharacteristics.LENS_FACING_FRONT)

    override fun sensorRotationDegrees(surfaceRotation: Int) = bound.sensorRotationDegrees(surfaceRotation)
}
