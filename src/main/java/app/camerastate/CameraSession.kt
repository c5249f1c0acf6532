package app.camerastate

import app.futures.FutureBridge

/** A camera session; [releaseCompleter] completes once it is released. */
class CameraSession {
    var releaseCompleter: FutureBridge.Completer? = null
}
