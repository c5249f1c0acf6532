/*
 * Stand-in for the compiler's string-building helper: a builder holding the five parts in order.
 */
package common

object StringBuilders {
    @JvmStatic
    fun concat(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder =
        StringBuilder().append(a).append(b).append(c).append(d).append(e)
}
