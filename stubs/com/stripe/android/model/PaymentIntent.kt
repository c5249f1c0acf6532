/*
 * Stand-in for the payment SDK's PaymentIntent model: the id and client secret, parcelable.
 */
package com.stripe.android.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Only id and secret here; the SDK's PaymentIntent also carries amount and status.
 */
data class PaymentIntent(override val id: String?, override val clientSecret: String?) : StripeIntent {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(clientSecret)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentIntent> {
            override fun createFromParcel(source: Parcel) = PaymentIntent(source.readString(), source.readString())
            override fun newArray(size: Int) = arrayOfNulls<PaymentIntent>(size)
        }
    }
}
