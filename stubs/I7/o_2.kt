/*
 * Stand-in for the Maps SDK's Marker under its obfuscated name.
 */
package I7

open class o_2
