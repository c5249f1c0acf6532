/*
 * Stand-in for the video_player plug-in under its obfuscated name; [d] maps texture ids to their
 * surface producers.
 */
package Rf

import android.util.SparseArray
import io.flutter.view.TextureRegistry

abstract class a_2 {
    @JvmField val d = SparseArray<TextureRegistry.SurfaceProducer>()
    /** The engine's texture registry. */
    @JvmField var c: TextureRegistry? = null

    /** Creates the player of the video on a new surface producer and answers with its texture id. */
    abstract fun i(message: Ye.a_2.d_2, result: Ye.b_2)
}
