/*
 * Stand-in for the payment SDK's package-name holder under its obfuscated name.
 */
package md

data class a_2(val a: String)
