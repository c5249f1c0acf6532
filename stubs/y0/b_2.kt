/*
 * Stand-in for Compose foundation's Arrangement (obfuscated name): c is Top, d is SpaceBetween,
 * g(space) spaces children evenly by space.
 */
package y0

object b_2 {
    data class Spaced(val space: Float)

    @JvmField
    val c: Any = "Top"

    @JvmField
    val d: Any = "SpaceBetween"

    @JvmStatic
    fun g(space: Float): Any = Spaced(space)
}
