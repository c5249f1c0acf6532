/*
 * Stand-in for the payment SDK's billing details with a postal code (obfuscated name).
 */
package Pc

data class v0_2(@JvmField val a: String?, @JvmField val b: Any?)
