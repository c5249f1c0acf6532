/*
 * Stand-in for Compose foundation's Arrangement: the default spacing between children, in dp.
 */
package layout

object Arrangements {
    data class Spacing(val space: Float)

    @JvmField
    val defaultSpacing = Spacing(0f)
}
