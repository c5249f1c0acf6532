/*
 * Stand-in for CameraX's MeteringPoint under its obfuscated name: position [a], [b] and size [c]
 * (its [value]).
 */
package G

class i0_2 {
    @JvmField var a = 0f
    @JvmField var b = 0f
    @JvmField var c = 0f

    val value get() = c
}
