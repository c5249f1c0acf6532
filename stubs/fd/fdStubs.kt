/*
 * Stand-in for the payment SDK's Link account holder wrapper under its obfuscated name.
 */
package fd

class d_2(@JvmField val a: oc.I_2)
