/*
 * Stand-in for an AndroidX activity helper (obfuscated name): m reads what it holds.
 */
package e

open class h_2(@JvmField val a: Any?) {
    companion object {
        @JvmStatic
        fun m(holder: h_2): Any? = holder.a
    }
}
