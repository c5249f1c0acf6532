package app.camera

import app.cameracore.BoundCamera
import app.cameracore.CameraSelectorHandle
import app.cameraprovider.CameraProviderHandle

/** The camera plug-in's ProcessCameraProvider api. */
open class CameraProviderApi(val pigeonRegistrar: CameraPluginRegistrar) {
    /** Binds the use cases to the camera the selector picks, and returns that camera. */
    fun bind(provider: CameraProviderHandle, selector: CameraSelectorHandle, useCases: List<*>): BoundCamera {
        val camera = provider.cameras[selector] ?: throw IllegalArgumentException("No available camera can be found.")
        provider.boundUseCases.addAll(useCases)
        return camera
    }
}
