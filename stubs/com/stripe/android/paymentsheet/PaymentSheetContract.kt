/*
 * Stand-in for the payment SDK's PaymentSheetContract: its arguments a_2 carry the callback
 * identifier c and the initialization mode d, and travel as a parcelable extra (the identifier).
 */
package com.stripe.android.paymentsheet

class PaymentSheetContract {
    class a_2(@JvmField val c: String?, @JvmField val d: Any?) : android.os.Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: android.os.Parcel, flags: Int) = dest.writeString(c)

        companion object {
            @JvmField
            val CREATOR = object : android.os.Parcelable.Creator<a_2> {
                override fun createFromParcel(source: android.os.Parcel) = a_2(source.readString(), null)
                override fun newArray(size: Int) = arrayOfNulls<a_2>(size)
            }
        }
    }
}
