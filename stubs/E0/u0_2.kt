/*
 * Stand-in for Compose's KeyboardActions (obfuscated name): the done action.
 */
package E0

class u0_2(@JvmField val onDone: Function0<*>? = null)
