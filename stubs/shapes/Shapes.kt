/*
 * Stand-in for Compose's RoundedCornerShape: a shape with one corner radius in dp.
 */
package shapes

data class RoundedShape(val cornerRadius: Float)

object Shapes {
    @JvmStatic
    fun rounded(cornerRadius: Float): RoundedShape = RoundedShape(cornerRadius)
}
