package camera2.interop

import camera2.CameraControl
import concurrent.FutureAdapter
import java.util.concurrent.Executor

/** The camera2 interop options of a camera control, and the waiter for their next update. */
class InteropControl(@JvmField val cameraControl: CameraControl, @JvmField val executor: Executor) {
    @JvmField var active = false
    @JvmField var pendingUpdate = false
    @JvmField var completer: FutureAdapter.Completer<Void>? = null
}
