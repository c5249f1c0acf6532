/*
 * Stand-in for CameraX's camera info holder (obfuscated name): d the supported sizes as state.
 */
package z

import kotlinx.coroutines.flow.MutableStateFlow

open class z0_2 {
    @JvmField
    val d = MutableStateFlow<Any?>(emptyList<Any?>())
}
