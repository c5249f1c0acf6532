/*
 * Stand-in for the Kotlin stdlib's EmptySet under its obfuscated name.
 */
package Xf

object x_2 {
    @JvmField
    val a: Set<Nothing> = emptySet()
}
