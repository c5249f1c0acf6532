/*
 * Stand-in for the compiler's hash helper: adds a float's hash to the running result and
 * multiplies by the factor.
 */
package drawing

object HashCodes {
    @JvmStatic
    fun combine(value: Float, result: Int, factor: Int): Int = (result + value.hashCode()) * factor
}
