/*
 * Stand-in for the video_player plug-in under its obfuscated name; [d] maps texture ids to their
 * surface producers.
 */
package Rf

import android.util.SparseArray
import io.flutter.view.TextureRegistry

open class a_2 {
    @JvmField val d = SparseArray<TextureRegistry.SurfaceProducer>()
    /** The engine's texture registry. */
    @JvmField var c: TextureRegistry? = null

    /** Creates a surface producer for the video and answers with its texture id. */
    fun i(message: Ye.a_2.d_2, result: Ye.b_2) {
        val producer = c!!.createSurfaceProducer()
        d.put(producer.id.toInt(), producer)
        result.a(producer.id)
    }
}
