/*
 * Stand-in for Compose material's ripple configuration (obfuscated names): X1_2 the configuration,
 * Y1_2 its local (b_5) and the light and dark ripple alphas (e, f).
 */
package J0

data class X1_2(val color: Long, val alpha: Any?)

object Y1_2 {
    @JvmField
    val b_5 = runtime.CompositionLocal<X1_2?> { null }

    @JvmField
    val e: Any = "RippleAlpha.light"

    @JvmField
    val f: Any = "RippleAlpha.dark"
}
