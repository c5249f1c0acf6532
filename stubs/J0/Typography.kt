/*
 * Stand-in for Compose material typography under its obfuscated accessors: G3_2 holds styles, H3_2.b
 * is its composition local, i1_2.e reads the theme typography.
 */
package J0

import F1.I_2

open class G3_2(
    @JvmField val d: I_2 = I_2(fontSize = 16),
    @JvmField val e: I_2 = I_2(fontSize = 14),
    @JvmField val f: I_2 = I_2(fontSize = 14),
    @JvmField val h: I_2 = I_2(fontSize = 16),
    @JvmField val i: I_2 = I_2(fontSize = 14),
)

object H3_2 {
    @JvmField
    val b = runtime.CompositionLocal { G3_2() }
}

object i1_2 {
    @JvmStatic
    fun e(composer: runtime.Composer): G3_2 = composer.consume(H3_2.b)
}
