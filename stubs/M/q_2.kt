/*
 * Stand-in for CameraX's CaptureNode under its obfuscated name: [a] is the request in progress and
 * [e] the edge whose consumers take the images ([b]) and the errors ([c]).
 */
package M

import androidx.camera.core.ImageProxy
import java.util.function.Consumer

open class q_2 {
    class a_2(@JvmField val a: Any?)

    class b_2(@JvmField val b: Consumer<Any?>, @JvmField val c: Consumer<Any?>)

    @JvmField var a: a_2? = null
    lateinit var e: b_2

    /** Hands [image] on for the current request. */
    open fun b(image: ImageProxy) {
        e.b.accept(h_2(a, image))
    }

    /** Hands an error packet on. */
    open fun d(error: i) {
        e.c.accept(error)
    }
}
