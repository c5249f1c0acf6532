package camera.zoom

import androidx.lifecycle.LiveData
import app.tasks2.ZoomInfo
import app.tasks2.ZoomState

/** A camera info that answers through delegate unless a subclass decides otherwise. */
abstract class ZoomStateBase(@JvmField val delegate: InternalCameraInfo) : InternalCameraInfo {
    /** The camera info this one wraps. */
    abstract val wrappedCameraInfo: InternalCameraInfo

    override val zoomInfo: ZoomInfo get() = delegate.zoomInfo
    override val zoomStateLiveData: LiveData<ZoomState> get() = delegate.zoomStateLiveData

    override fun isVideoStabilizationSupported(): Boolean = delegate.isVideoStabilizationSupported()
}
