/*
 * Stand-in for Kotlin's collectionSizeOrDefault under an obfuscated name.
 */
package Xf

object o_2 {
    @JvmStatic
    fun N(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
