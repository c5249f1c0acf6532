/*
 * Stand-in for Compose foundation's PaddingValues (obfuscated name).
 */
package y0

data class M_2(val start: Float, val top: Float, val end: Float, val bottom: Float)
