package app.cameracore

import androidx.lifecycle.LiveData

/** The information of a camera: its zoom state as live data. */
class CameraInfoHandle(private val zoom: LiveData<*>) {
    fun zoomState(): LiveData<*> = zoom
}
