/*
 * Stand-in for Firebase Auth's AuthResult under its obfuscated name; [a] is its user.
 */
package V8

open class f_2(@JvmField val a: Any?)
