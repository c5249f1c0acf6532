// Stand-in for CameraX's ZslControlImpl (obfuscated name z.Z0_2): [c] is its ring buffer of images.
package z

import androidx.camera.core.ImageProxy
import java.util.ArrayDeque

open class Z0_2 {
    class Ring {
        @JvmField val images = ArrayDeque<ImageProxy>()

        fun b(image: ImageProxy) {
            images.add(image)
        }
    }

    @JvmField val c = Ring()
}
