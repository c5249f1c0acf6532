/*
 * Stand-in for Media3's TrackGroup under its obfuscated name; [a] is its track count.
 */
package l3

class C_2(@JvmField val a: Int)
