/*
 * Stand-in for Compose's TextStyle (obfuscated name): the text settings a Text call records; a is
 * its copy, textAlign and decoration are kept for reading back.
 */
package F1

class I_2(
    @JvmField val color: Long = 0L,
    @JvmField val fontSize: Long = 0L,
    @JvmField val fontWeight: Any? = null,
    @JvmField val textAlign: Any? = null,
    @JvmField val textDecoration: Any? = null,
) {
    fun copy(color: Long = this.color, textDecoration: Any? = this.textDecoration, textAlign: Any? = this.textAlign): I_2 =
        I_2(color, fontSize, fontWeight, textAlign, textDecoration)

    fun toSpanStyle(): SpanStyle = SpanStyle(color, fontWeight, textDecoration)

    companion object {
        @JvmStatic
        fun a(style: I_2, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Int,
              letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?, defaults: Int): I_2 =
            I_2(if (defaults and 1 != 0) style.color else color, if (defaults and 2 != 0) style.fontSize else fontSize,
                if (defaults and 4 != 0) style.fontWeight else fontWeight, style.textAlign, style.textDecoration)
    }
}

/** A style for a span of text. */
data class SpanStyle(val color: Long = 0L, val fontWeight: Any? = null, val textDecoration: Any? = null)
