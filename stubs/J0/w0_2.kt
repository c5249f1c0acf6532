/*
 * Stand-in for Compose material's LocalContentColor (obfuscated name).
 */
package J0

object w0_2 {
    @JvmField
    val a_6 = runtime.CompositionLocal { e1.w_2(0xff000000L) }
}
