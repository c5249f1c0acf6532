/*
 * Stand-in for the payment SDK's embedded ManageContract: a_2 is the arguments, a parcelable extra.
 */
package com.stripe.android.paymentelement.embedded.manage

class ManageContract {
    class a_2(@JvmField val id: String?) : android.os.Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: android.os.Parcel, flags: Int) = dest.writeString(id)

        companion object {
            @JvmField
            val CREATOR = object : android.os.Parcelable.Creator<a_2> {
                override fun createFromParcel(source: android.os.Parcel) = a_2(source.readString())
                override fun newArray(size: Int) = arrayOfNulls<a_2>(size)
            }
        }
    }
}
