/*
 * Stand-in for Compose's MeasurePolicy (obfuscated name): which layout a node uses and how.
 */
package y0

data class U_2(val layout: String, val arrangement: Any?, val alignment: Any?)
