/*
 * Stand-in for the CameraX plug-in's Camera2CameraInfo ProxyApi under its obfuscated name; [b]
 * reads a camera characteristic.
 */
package yf

import android.hardware.camera2.CameraCharacteristics

open class g_2(@JvmField val a: l1_2) {
    fun b(info: F.c_2, key: CameraCharacteristics.Key<*>): Any? = info.a(key)
}
