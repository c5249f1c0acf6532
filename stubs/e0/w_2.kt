/*
 * Stand-in for CameraX's PendingRecording under its obfuscated name: [a] starts the recording,
 * whose events go to the listener; [h] is whether it takes audio.
 */
package e0

abstract class w_2 {
    @JvmField var h = false

    abstract fun a(listener: yf.A1_2): Any?
}
