/*
 * Writes ChallengeArgs into a Robolectric Parcel and reads it back through CREATOR, then checks
 * that the copy equals the original and keeps the key and the client secret.
 */
package stripe.challenge

import android.os.Parcel
import com.stripe.android.model.PaymentIntent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChallengeArgsTest {
    @Test
    fun survivesParcelRoundTrip() {
        val args = ChallengeArgs(PaymentIntent("pi_1", "pi_1_secret_2"), "pk_test_1")
        val parcel = Parcel.obtain()
        args.writeToParcel(parcel, 0)
        // Reading has to start from position 0, where the write began.
        parcel.setDataPosition(0)
        val copy = ChallengeArgs.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(args, copy)
        assertEquals("pk_test_1", copy.publishableKey)
        assertEquals("pi_1_secret_2", copy.intent.clientSecret)
    }
}
