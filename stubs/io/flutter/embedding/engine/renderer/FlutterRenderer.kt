/*
 * Stand-in for Flutter's FlutterRenderer: the engine's texture registry, handing out surface
 * producers under increasing ids.
 */
package io.flutter.embedding.engine.renderer

import io.flutter.view.TextureRegistry

class FlutterRenderer : TextureRegistry {
    private var nextId = 0L

    /** A surface producer with the given lifecycle. */
    fun c(lifecycle: TextureRegistry.c_2): TextureRegistry.SurfaceProducer = TextureRegistry.SurfaceProducer(nextId++)

    override fun createSurfaceProducer(): TextureRegistry.SurfaceProducer = c(TextureRegistry.c_2.automatic)
}
