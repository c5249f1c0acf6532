package camera.zoom

import android.hardware.camera2.CameraManager
import app.futures.FutureBridge
import app.pigeon.ChannelDispatcher
import app.tasks2.CameraIdentifier
import camera2.CameraImpl
import concurrent.FutureAdapter
import java.util.concurrent.Executor

/** The cameras of the device, one for each id its [manager] lists; [deinitCompleter] completes once they are released. */
class CameraRegistry(manager: CameraManager, private val executor: Executor) {
    val lock = Any()
    var deinitCompleter: FutureBridge.Completer? = null
    val cameras = manager.cameraIdList.map { CameraImpl(CameraIdentifier(arrayListOf(it), null), manager, executor) }

    /** Releases the cameras once the work queued for them is done; the future completes then. */
    @Suppress("UNCHECKED_CAST")
    fun deinit() = FutureAdapter.getFuture(ChannelDispatcher(this, 5)).also {
        executor.execute { synchronized(lock) { (deinitCompleter as FutureAdapter.Completer<Any?>).set(null) } }
    }
}
