/*
 * Stand-in for the maps plug-in's marker controller under its obfuscated name; [c] is the marker's
 * id.
 */
package Df

class v_2(@JvmField val c: String)
