/*
 * Stand-in for the payment SDK's payment-method interactor under its obfuscated name: keeps the
 * dependencies it is built with, in order.
 */
package vc

class G_2(@JvmField val a: List<Any?>)
