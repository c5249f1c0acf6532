/*
 * Stand-in for the payment SDK's AddressElementActivityContract: its arguments a_2 carry the
 * launcher configuration b, whose z is the places API key; they travel as an extra.
 */
package com.stripe.android.paymentsheet.addresselement

class AddressElementActivityContract {
    class a_2(@JvmField val b: b_2?) : java.io.Serializable

    class b_2(@JvmField val z: String?) : java.io.Serializable
}
