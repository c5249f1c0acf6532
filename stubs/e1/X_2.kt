/*
 * Stand-in for Compose's linear gradient brush (obfuscated name).
 */
package e1

data class X_2(val colors: List<Any?>) : q_2()
