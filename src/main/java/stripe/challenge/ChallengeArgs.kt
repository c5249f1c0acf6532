/*
 * Carries a publishable key and an intent as a Parcelable with value equality over both fields.
 * writeToParcel writes the key and then the intent, and CREATOR must read them back in that same
 * order. Note that the constructor takes the intent first, the reverse of the parcel order.
 */
package stripe.challenge

import android.os.Parcel
import android.os.Parcelable
import com.stripe.android.model.StripeIntent

class ChallengeArgs(
    intent: StripeIntent,
    publishableKey: String,
) : Parcelable {
    @JvmField
    val publishableKey: String = publishableKey

    @JvmField
    val intent: StripeIntent = intent

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChallengeArgs) {
            return false
        }
        if (publishableKey != other.publishableKey) {
            return false
        }
        if (intent != other.intent) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Standard 31-based combination: the result equals 31 * publishableKey.hashCode() +
        // intent.hashCode(), consistent with equals comparing both fields.
        val result = publishableKey.hashCode() * 31
        return intent.hashCode() + result
    }

    override fun toString(): String =
        "IntentConfirmationChallengeArgs(publishableKey=$publishableKey, intent=$intent)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(publishableKey)
        dest.writeParcelable(intent, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeArgs> = object : Parcelable.Creator<ChallengeArgs> {
            override fun createFromParcel(parcel: Parcel): ChallengeArgs {
                // Both reads use !!, so a parcel holding a null key or intent throws
                // NullPointerException instead of building a half-empty object.
                val publishableKey = parcel.readString()!!
                val intent = parcel.readParcelable<StripeIntent>(ChallengeArgs::class.java.classLoader)!!
                // Argument order is intent then key, swapped relative to the read order above.
                return ChallengeArgs(intent, publishableKey)
            }

            override fun newArray(size: Int): Array<ChallengeArgs?> = arrayOfNulls(size)
        }
    }
}
