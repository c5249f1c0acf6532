/*
 * Stand-in for a payment SDK view state (obfuscated name) with three parts; a copies it, keeping
 * the parts whose bit is set in the mask.
 */
package Cb

data class u_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?) {
    companion object {
        @JvmStatic
        fun a(state: u_2, a: Any?, b: Any?, c: Any?, mask: Int): u_2 =
            u_2(if (mask and 1 != 0) state.a else a, if (mask and 2 != 0) state.b else b, if (mask and 4 != 0) state.c else c)
    }
}
