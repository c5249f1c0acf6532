package app.cameraprovider

import app.cameracore.BoundCamera
import app.cameracore.CameraSelectorHandle

/** The cameras a provider can bind, by selector, and the use cases bound so far. */
class CameraProviderHandle(val cameras: Map<CameraSelectorHandle, BoundCamera>) {
    val boundUseCases = ArrayList<Any?>()
}
