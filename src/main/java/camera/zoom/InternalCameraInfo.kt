package camera.zoom

import androidx.lifecycle.LiveData
import app.tasks2.ZoomInfo
import app.tasks2.ZoomState

/** What a camera tells about its zoom and stabilization. */
interface InternalCameraInfo {
    val zoomInfo: ZoomInfo
    val zoomStateLiveData: LiveData<ZoomState>

    fun isVideoStabilizationSupported(): Boolean
}
