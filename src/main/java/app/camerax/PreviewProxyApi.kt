package app.camerax

import app.camera.CameraPluginRegistrar
import app.tasks2.CameraRequestBuilder
import io.flutter.view.TextureRegistry

/** The camera plug-in's Preview api: the surface producer set up for each preview. */
open class PreviewProxyApi(val pigeonRegistrar: CameraPluginRegistrar) {
    val surfaceProducers = HashMap<CameraRequestBuilder, TextureRegistry.SurfaceProducer>()
}
