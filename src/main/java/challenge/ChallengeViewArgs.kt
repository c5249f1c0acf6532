package challenge

/** The arguments a challenge screen is started with, passed as a parcelable extra. */
class ChallengeViewArgs(@JvmField val transactionId: String?) : android.os.Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) = dest.writeString(transactionId)

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<ChallengeViewArgs> {
            override fun createFromParcel(source: android.os.Parcel) = ChallengeViewArgs(source.readString())
            override fun newArray(size: Int) = arrayOfNulls<ChallengeViewArgs>(size)
        }
    }
}
