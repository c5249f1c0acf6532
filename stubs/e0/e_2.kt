/*
 * Stand-in for CameraX's QualitySelector / FallbackStrategy under its obfuscated name: the quality
 * [a] and the kind [b].
 */
package e0

class e_2(@JvmField val a: Any?, @JvmField val b: Int)
