/*
 * Stand-in for a Recorder pigeon_newInstance call under its obfuscated name: [b] gets the result.
 */
package Pf

class u_2(@JvmField val a: Any?, @JvmField val b: Function1<Any?, Any?>)
