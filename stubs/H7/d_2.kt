/*
 * Stand-in for the Maps SDK's projection delegate under its obfuscated name: [i0] is the visible region.
 */
package H7

open class d_2(@JvmField val region: I7.G_2) {
    open fun i0(): I7.G_2 = region
}
