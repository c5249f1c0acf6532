/*
 * Stand-in for the payment SDK's SetupIntent model under its obfuscated name: D is the client secret.
 */
package com.stripe.android.model

import android.os.Parcel

data class c_2(override val id: String?, @JvmField val D: String?) : StripeIntent {
    override val clientSecret: String? get() = D

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(D)
    }
}
