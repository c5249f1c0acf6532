package stripe.challenge

import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity
import com.stripe.android.challenge.confirmation.d_2
import com.stripe.android.model.PaymentIntent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CollectorTest {
    @Test
    fun emittedResultSetsResult4639WithExtraAndFinishes() {
        val activity = Robolectric.buildActivity(
            IntentConfirmationChallengeActivity::class.java,
            IntentConfirmationChallengeActivity.createIntent(
                org.robolectric.RuntimeEnvironment.getApplication(),
                ChallengeArgs(PaymentIntent("pi_1", "pi_1_secret"), "pk_test"),
            ),
        ).get()
        val result = d_2(2, null, "declined")

        runBlocking { Collector(activity).emit(result) }

        assertEquals(4639, shadowOf(activity).resultCode)
        @Suppress("DEPRECATION")
        assertEquals(
            result,
            shadowOf(activity).resultIntent.getParcelableExtra<d_2>(
                "com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivityContract.extra_result"
            ),
        )
        assertTrue(activity.isFinishing)
    }
}
