/*
 * Stand-in for the 3DS2 SDK's challenge response data (obfuscated name): A the entry label, c
 * the content.
 */
package le

data class b_2(@JvmField val A: String?, @JvmField val c: Any?)
