/*
 * Stand-in for Compose's snapshot mutation policies (obfuscated name): b is structural equality.
 */
package L0

class p1_2 private constructor(private val same: (Any?, Any?) -> Boolean) {
    fun equivalent(a: Any?, b: Any?): Boolean = same(a, b)

    companion object {
        @JvmField
        val b = p1_2 { x, y -> x == y }
    }
}
