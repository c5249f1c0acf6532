/*
 * Stand-in for CameraX's Camera2CameraInfo under its obfuscated name, over the characteristics
 * that the camera reports.
 */
package F

import android.hardware.camera2.CameraCharacteristics

open class c_2(private val characteristics: CameraCharacteristics) {
    fun a(key: CameraCharacteristics.Key<*>): Any? = characteristics.get(key)
}
