/*
 * Stand-in for a colour space's transfer parameters under their obfuscated name: the seven
 * coefficients a to g of the piecewise transfer function.
 */
package f1

class p_2(
    @JvmField val a: Double,
    @JvmField val b: Double,
    @JvmField val c: Double,
    @JvmField val d: Double,
    @JvmField val e: Double,
    @JvmField val f: Double,
    @JvmField val g: Double
)
