/*
 * Stand-in for the compiler's string-building helper under an obfuscated name: i joins a prefix,
 * a number and a suffix.
 */
package unnamed

object f_2 {
    @JvmStatic
    fun i(prefix: String, value: Float, suffix: String): String = prefix + value + suffix
}
