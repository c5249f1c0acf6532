/*
 * Stand-in for Compose foundation's lazy list layout info holder (obfuscated name): a_6.I() is
 * how many items are visible.
 */
package u0

class t0_2(@JvmField val a_6: Info) {
    interface Info {
        fun I(): Int
    }
}
