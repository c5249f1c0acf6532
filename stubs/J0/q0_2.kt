/*
 * Stand-in for Compose material's LocalColors (obfuscated name).
 */
package J0

object q0_2 {
    @JvmField
    val a_6 = runtime.CompositionLocal { p0_2() }
}
