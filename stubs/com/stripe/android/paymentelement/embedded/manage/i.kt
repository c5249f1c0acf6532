/*
 * Stand-in for the payment SDK's manage-screen edit lambda under its obfuscated name: holds the
 * view model and the continuation it was created with.
 */
package com.stripe.android.paymentelement.embedded.manage

class i(@JvmField val a: j_2, @JvmField val b: Any?)
