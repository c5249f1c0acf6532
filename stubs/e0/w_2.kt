/*
 * Stand-in for CameraX's PendingRecording under its obfuscated name (a device, not rebuilt): [a]
 * starts the recording and tells the listener.
 */
package e0

open class w_2 {
    @JvmField var started = false
    /** Whether the recording keeps going when its camera is unbound. */
    @JvmField var h = false

    open fun a(listener: yf.A1_2?): w_2 {
        started = true
        listener?.a("start")
        return this
    }
}
