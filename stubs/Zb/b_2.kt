/*
 * Stand-in for the payment SDK's confirmation view state (obfuscated name): three parts, a flag and
 * the mask of defaulted parts.
 */
package Zb

data class b_2(val a: Any?, val b: Any?, val c: Any?, val d: Boolean, val mask: Int)
