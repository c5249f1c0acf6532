/*
 * Stand-in for Compose's font synthesis values (obfuscated name): A(n) wraps its code.
 */
package Ae

object K1_2 {
    data class Synthesis(val code: Int)

    @JvmStatic
    fun A(code: Int): Any = Synthesis(code)
}
