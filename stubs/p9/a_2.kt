/*
 * Stand-in for Firebase's FirebaseException under its obfuscated name.
 */
package p9

open class a_2(message: String?) : Exception(message)
