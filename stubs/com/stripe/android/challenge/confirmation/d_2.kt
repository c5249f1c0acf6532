/*
 * Stand-in for the payment SDK's challenge activity result (obfuscated name): kind 0 succeeded with
 * the intent's client secret, 1 was canceled, 2 failed with a message.
 */
package com.stripe.android.challenge.confirmation

import android.os.Parcel
import android.os.Parcelable

data class d_2(val kind: Int, val clientSecret: String?, val message: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(kind)
        dest.writeString(clientSecret)
        dest.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<d_2> {
            override fun createFromParcel(source: Parcel) = d_2(source.readInt(), source.readString(), source.readString())
            override fun newArray(size: Int) = arrayOfNulls<d_2>(size)
        }
    }
}
