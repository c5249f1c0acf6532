/*
 * Stand-ins for the payment SDK's response headers under obfuscated names: L_2 the headers (b the
 * value by key, a the values by key), J_2 the header keys.
 */
package Sd

enum class J_2(val headerName: String) { HEADER("Request-Id") }

class L_2(private val values: Map<String, List<String>>) {
    fun b(key: J_2): String? = values[key.headerName]?.firstOrNull()

    fun a(key: J_2): List<String>? = values.entries.firstOrNull { it.key.equals(key.headerName, ignoreCase = true) }?.value
}
