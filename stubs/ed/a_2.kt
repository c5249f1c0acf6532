/*
 * Stand-in for the payment SDK's form arguments (obfuscated name): e the id generator.
 */
package ed

class a_2(@JvmField val e: Any?)
