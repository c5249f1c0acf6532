/*
 * Stand-in for Compose's DpSize accessors (obfuscated name): b the width, a the height of a
 * packed size (see A0.g_2.b).
 */
package R1

object g_2 {
    @JvmStatic
    fun b(size: Long): Float = Float.fromBits((size ushr 32).toInt())

    @JvmStatic
    fun a(size: Long): Float = Float.fromBits(size.toInt())
}
