/*
 * Stand-in for the payment SDK's Shop Pay launcher holder under its obfuscated name.
 */
package hd

import com.stripe.android.shoppay.ShopPayActivityContract

class a_2(@JvmField val a: ShopPayActivityContract)
