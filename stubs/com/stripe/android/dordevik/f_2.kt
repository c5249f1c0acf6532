/*
 * Stand-in for a payment SDK screen state (obfuscated name) of five parts, b a flag; the static a
 * copies it with b to e given, keeping each part whose mask bit (2, 4, 8, 16) is set.
 */
package com.stripe.android.dordevik

data class f_2(@JvmField val a: Any?, @JvmField val b: Boolean, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Any?) {
    companion object {
        @JvmStatic
        fun a(s: f_2, b: Boolean, c: Any?, d: Any?, e: Any?, mask: Int): f_2 = s.copy(
            b = if (mask and 2 != 0) s.b else b, c = if (mask and 4 != 0) s.c else c,
            d = if (mask and 8 != 0) s.d else d, e = if (mask and 16 != 0) s.e else e)
    }
}
