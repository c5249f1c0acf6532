/*
 * Stand-in for the Kotlin stdlib's SetsKt under its obfuscated name: u is setOf(element).
 */
package B6

object a_2 {
    @JvmStatic
    fun u(element: Any?): Set<Any?> = setOf(element)
}
