/*
 * Stand-in for the payment SDK's link authentication state (obfuscated name): five parts, d the
 * async payload; the static a copies it with b, c and d given, keeping each part whose mask bit
 * is set (bit 2 b, 4 c, 8 d); a_2 is the payload with its status a_3.
 */
package Lb

data class y_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Any?) {
    data class a_2(@JvmField val a: a_3) {
        enum class a_3 { AUTHENTICATING, AUTHENTICATED, FAILED }
    }

    companion object {
        @JvmStatic
        fun a(state: y_2, b: Any?, c: Any?, d: Any?, mask: Int): y_2 =
            state.copy(b = if (mask and 2 != 0) state.b else b, c = if (mask and 4 != 0) state.c else c, d = if (mask and 8 != 0) state.d else d)
    }
}
