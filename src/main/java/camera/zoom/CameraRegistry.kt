package camera.zoom

import app.futures.FutureBridge

/** The cameras of the device; [deinitCompleter] completes once they are released. */
class CameraRegistry {
    val lock = Any()
    var deinitCompleter: FutureBridge.Completer? = null
}
