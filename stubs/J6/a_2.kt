/*
 * Stand-in for Kotlin's string-concatenation helper under its obfuscated name.
 */
package J6

object a_2 {
    @JvmStatic fun b(a: String, b: Any?, c: String, d: String): String = a + b + c + d
}
