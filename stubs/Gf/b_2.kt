// Stand-in for the local_auth plug-in's host API (obfuscated name Gf.b_2): [e] is the biometric
// manager, null when the device has none.
package Gf

open class b_2(@JvmField val e: a_2?) {
    /** The biometric manager: [a] gives 0 when the authenticators of the given strength can be used. */
    fun interface a_2 {
        fun a(authenticators: Int): Int
    }
}
