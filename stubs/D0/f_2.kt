/*
 * Stand-in for Compose's RoundedCornerShape (obfuscated name).
 */
package D0

data class f_2(val radius: Float)
