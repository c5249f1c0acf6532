/*
 * Stand-in for the Facebook SDK's FacebookException under its obfuscated name.
 */
package r5

open class i(message: String?) : RuntimeException(message)
