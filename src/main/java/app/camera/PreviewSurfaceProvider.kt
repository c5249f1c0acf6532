package app.camera

import android.util.Size
import app.cameracore.Preview
import io.flutter.view.TextureRegistry

/** Gives a preview the Flutter surface of [producer], sized to the resolution the preview asks for. */
class PreviewSurfaceProvider(
    @JvmField val host: RecorderHost,
    @JvmField val producer: TextureRegistry.SurfaceProducer,
    @JvmField val servicesManager: SystemServicesManagerHost
) : Preview.SurfaceProvider {
    override fun onSurfaceRequested(resolution: Size) {
        producer.setSize(resolution.width, resolution.height)
    }
}
