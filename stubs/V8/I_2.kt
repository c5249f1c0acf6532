/*
 * Stand-in for Firebase Auth's credential wrapper under its obfuscated name; [a] is the credential.
 */
package V8

class I_2(@JvmField val a: E_2)
