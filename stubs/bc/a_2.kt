/*
 * Stand-in for the payment SDK's async result (obfuscated name): b_2 a success holding its value.
 */
package bc

sealed class a_2 {
    data class b_2(@JvmField val a: Any?) : a_2()
}
