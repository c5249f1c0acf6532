/*
 * Stand-in for the CameraX plug-in's PendingRecording ProxyApi under its obfuscated name: [a] starts
 * the recording with the listener.
 */
package yf

open class i0_2(@JvmField val a: l1_2) {
    open fun a(pending: e0.w_2, listener: A1_2): Any? = pending.a(listener)
}
