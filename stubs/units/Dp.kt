/*
 * Stand-in for Compose's Dp helpers on the raw float: equality (NaN, the unspecified size, equals
 * itself) and the "12.0.dp" text.
 */
package units

object Dp {
    @JvmStatic
    fun areEqual(a: Float, b: Float): Boolean = a.compareTo(b) == 0

    @JvmStatic
    fun format(value: Float): String = if (value.isNaN()) "Dp.Unspecified" else "$value.dp"
}
