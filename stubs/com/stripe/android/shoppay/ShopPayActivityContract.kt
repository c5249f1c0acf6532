/*
 * Stand-in for the payment SDK's ShopPayActivityContract.
 */
package com.stripe.android.shoppay

open class ShopPayActivityContract
