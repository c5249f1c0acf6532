/*
 * Stand-in for the payment SDK's address autocomplete suggestion (obfuscated name): a the primary
 * text, b the secondary text, c the place's id.
 */
package te

data class c_2(@JvmField val a: CharSequence, @JvmField val b: CharSequence, @JvmField val c: String)
