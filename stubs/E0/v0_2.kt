/*
 * Stand-in for Compose's KeyboardOptions (obfuscated name).
 */
package E0

data class v0_2(val keyboardType: Int = 0, val imeAction: Int = 0)
