/*
 * Joins values' string forms with no separator; null becomes "null".
 */
package app.text

/** String helpers. */
object Strings {
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")
}
