/*
 * Stand-in for Compose UI's Alignment (obfuscated name): a TopStart, e Center, k CenterVertically,
 * m Start.
 */
package X0

interface b_2 {
    object a_2 {
        @JvmField val a: Any = "TopStart"
        @JvmField val e: Any = "Center"
        @JvmField val k: Any = "CenterVertically"
        @JvmField val m: Any = "Start"
    }
}
