/*
 * Stand-in for the payment SDK's manage-screen updater under its obfuscated name: holds the view
 * model it updates.
 */
package ld

class n_2(@JvmField val a: com.stripe.android.paymentelement.embedded.manage.j_2)
