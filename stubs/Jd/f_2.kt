/*
 * Stand-in for the payment SDK's wallet button state (obfuscated name): d_2 one state.
 */
package Jd

sealed class f_2 {
    object d_2 : f_2()
    object Other : f_2()
}
