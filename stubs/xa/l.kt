/*
 * Stand-in for a payment SDK holder (obfuscated name): a is what it holds.
 */
package xa

class l(@JvmField val a: Any?)
