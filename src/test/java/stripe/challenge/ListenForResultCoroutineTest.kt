package stripe.challenge

import Ca.m_2
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity
import com.stripe.android.challenge.confirmation.d_2
import com.stripe.android.model.PaymentIntent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ListenForResultCoroutineTest {
    private fun start(): IntentConfirmationChallengeActivity = Robolectric.buildActivity(
        IntentConfirmationChallengeActivity::class.java,
        IntentConfirmationChallengeActivity.createIntent(
            RuntimeEnvironment.getApplication(),
            ChallengeArgs(PaymentIntent("pi_1", "pi_1_secret"), "pk_test"),
        ),
    ).setup().get()

    @Test
    fun viewModelResultsReachTheActivityResult() {
        val activity = start()
        assertFalse(activity.isFinishing)

        runBlocking { activity.b.value.a(m_2("success", null)) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(4639, shadowOf(activity).resultCode)
        @Suppress("DEPRECATION")
        assertEquals(
            d_2(0, "pi_1_secret", null),
            shadowOf(activity).resultIntent.getParcelableExtra<d_2>(
                "com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivityContract.extra_result"
            ),
        )
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cancelAndErrorMessagesMapToTheirResults() {
        val viewModel = ConfirmationViewModel(ChallengeArgs(PaymentIntent("pi_1", "s"), "pk"))
        runBlocking {
            viewModel.a(m_2("cancel", null))
            assertEquals(d_2(1, null, null), viewModel.results.replayCache.last())
            viewModel.a(m_2("error", "card declined"))
            assertEquals(d_2(2, null, "card declined"), viewModel.results.replayCache.last())
        }
    }
}
