/*
 * Stand-in for a payment SDK state of five parts (obfuscated name); a copies it keeping the parts
 * whose mask bit is set.
 */
package sb

data class l(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Any?) {
    companion object {
        @JvmStatic
        fun a(s: l, a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, mask: Int): l = l(
            if (mask and 1 != 0) s.a else a, if (mask and 2 != 0) s.b else b, if (mask and 4 != 0) s.c else c,
            if (mask and 8 != 0) s.d else d, if (mask and 16 != 0) s.e else e)
    }
}
