/*
 * Stand-in for Compose's Dp (obfuscated name).
 */
package R1

data class e_2(@JvmField val a: Float)
