package app.camera

import app.cameracore.Preview
import io.flutter.view.TextureRegistry

/** The camera plug-in's Preview api: the surface producer set up for each preview. */
open class RecorderHost(@JvmField val registrar: CameraPluginRegistrar) {
    @JvmField val surfaceProducers = HashMap<Preview, TextureRegistry.SurfaceProducer>()
}
