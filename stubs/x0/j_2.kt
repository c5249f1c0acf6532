/*
 * Stand-in for Compose's MutableInteractionSource (obfuscated name): the interactions emitted.
 */
package x0

interface j_2 {
    val interactions: MutableList<Any>
}
