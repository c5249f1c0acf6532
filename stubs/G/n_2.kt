/*
 * Stand-in for CameraX's CameraControl under its obfuscated name: [j] turns the torch on or off.
 */
package G

import com.google.common.util.concurrent.ListenableFuture

abstract class n_2 {
    abstract fun j(enabled: Boolean): ListenableFuture<Void?>
}
