/*
 * Stand-in for CameraX's ResolutionSelector under its obfuscated name.
 */
package a0

class c_2(@JvmField val a: a_2, @JvmField val b: d_2?, @JvmField val c: b_2?)
