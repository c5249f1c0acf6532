/*
 * Stand-in for the payment SDK's payment selection (obfuscated name): h_2 a saved method, b it.
 */
package Id

sealed class g_2 {
    data class h_2(@JvmField val b: Any?) : g_2()
    object Other : g_2()
}
