/*
 * Stand-in for Compose material's LocalContentAlpha (obfuscated name).
 */
package J0

object v0_2 {
    @JvmField
    val a_6 = runtime.CompositionLocal<Float> { 1f }
}
