/*
 * Stand-ins for the payment SDK's polling status under obfuscated names: b_2 a status with its
 * code a, c_2.c_3 a finished result of a code, S_2 the screen that takes it with b.
 */
package Td

data class b_2(@JvmField val a: Any?)

class c_2 {
    data class c_3(@JvmField val a: Any?)
}

fun interface S_2 {
    fun b(result: c_2.c_3)
}
