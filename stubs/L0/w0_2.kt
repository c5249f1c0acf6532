/*
 * Stand-in for Compose's composition-local map (obfuscated name): the locals in effect where a
 * node is made.
 */
package L0

data class w0_2(@JvmField val values: Map<runtime.CompositionLocal<*>, Any?>)
