/*
 * Stand-in for a CameraSize pigeon_newInstance call under its obfuscated name: [b] gets the result.
 */
package Pf

class f_2(@JvmField val a: Any?, @JvmField val b: Function1<Any?, Any?>)
