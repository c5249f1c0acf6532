package app.cameracore

import android.hardware.camera2.CameraCharacteristics
import androidx.lifecycle.LiveData

/** The information of a camera (CameraX's CameraInfo): its zoom state as live data, and the characteristics the device reports. */
class CameraInfoHandle(private val zoom: LiveData<*>, val characteristics: CameraCharacteristics) : N.L_2() {
    fun zoomState(): LiveData<*> = zoom

    override fun lensFacing(): Int = characteristics.get(CameraCharacteristics.LENS_FACING) ?: -1

    val sensorRotationDegrees: Int get() = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
}
