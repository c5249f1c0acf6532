/*
 * Stand-in for the payment SDK's Link configuration coordinator under its obfuscated name: keeps
 * what it is built with.
 */
package com.stripe.android.link

class i(@JvmField val a: Hd.v_2, @JvmField val b: String, @JvmField val c: Any?, @JvmField val d: oc.O_2)
