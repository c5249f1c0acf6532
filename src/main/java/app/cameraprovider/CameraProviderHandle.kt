package app.cameraprovider

import app.cameracore.BoundCamera

/** CameraX's ProcessCameraProvider: the cameras it can bind and the use cases bound so far. */
class CameraProviderHandle(val cameras: List<BoundCamera>) : d0.g_2() {
    val boundUseCases get() = a.a

    val cameraInfos get() = cameras.map { it.info() }
}
