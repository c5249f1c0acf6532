/*
 * Stand-in for the Maps SDK's Projection under its obfuscated name; [b] is its delegate.
 */
package D

class x_2(@JvmField val b: Any)
