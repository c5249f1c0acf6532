package camera.zoom

import android.hardware.camera2.CameraManager
import app.futures.FutureBridge
import app.tasks2.CameraIdentifier
import camera2.CameraImpl
import java.util.concurrent.Executor

/** The cameras of the device, one for each id its [manager] lists; [deinitCompleter] completes once they are released. */
class CameraRegistry(manager: CameraManager, executor: Executor) {
    val lock = Any()
    var deinitCompleter: FutureBridge.Completer? = null
    val cameras = manager.cameraIdList.map { CameraImpl(CameraIdentifier(arrayListOf(it), null), manager, executor) }
}
