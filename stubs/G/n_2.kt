/*
 * Stand-in for CameraX's CameraControl under its obfuscated name (a device, not rebuilt): [j] turns
 * the torch on or off.
 */
package G

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

open class n_2 {
    @JvmField var torch = false

    open fun j(enabled: Boolean): ListenableFuture<Void?> {
        torch = enabled
        return Futures.immediateFuture(null)
    }
}
