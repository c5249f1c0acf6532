/*
 * Stand-in for the payment SDK's sheet result under its obfuscated name.
 */
package mb

open class i
