/*
 * Stand-in for the payment SDK's callback holder under its obfuscated name.
 */
package ud

class c_2(@JvmField val a: Function1<*, *>)
