/*
 * Stand-in for Compose's MutableInteractionSource implementation (obfuscated name).
 */
package x0

class k_2 : j_2 {
    override val interactions: MutableList<Any> = ArrayList()
}
