/*
 * Stand-in for the payment SDK's address-element theme under obfuscated names: u_2 holds its
 * locals and helpers (c the text colors, j the content padding, k the theme, o a dark check),
 * o_2 the text colors, q_2.f the spacing.
 */
package xe

class o_2(@JvmField val d: Long = 0xff30313dL)

class Colors(@JvmField val h: Long) {
    fun h(): Long = h
}

class Theme(@JvmField val i: Colors)

object u_2 {
    @JvmField
    val c = runtime.CompositionLocal { o_2() }

    private val theme = runtime.CompositionLocal { Theme(Colors(0xffffffffL)) }

    @JvmStatic
    fun j(): y0.M_2 = y0.M_2(20f, 0f, 20f, 0f)

    @JvmStatic
    fun k(composer: runtime.Composer): Theme = composer.consume(theme)

    /** True for a dark color: luminance under one half. */
    @JvmStatic
    fun o(color: Long): Boolean = A0.l0_2.F(color) < 0.5f
}

class q_2(@JvmField val b: Float) {
    companion object {
        @JvmField
        val f = q_2(16f)
    }
}
