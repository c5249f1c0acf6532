/*
 * Stand-in for Kotlin's List.firstOrNull under an obfuscated name.
 */
package Xf

object E_2 {
    @JvmStatic
    fun <T> d0(items: List<T>): T? = items.firstOrNull()
}
