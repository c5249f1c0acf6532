/*
 * Runs ConfirmationViewModel.initViewModel with Dispatchers.Unconfined as its background context.
 * It then checks that the JSON start parameters it posts hold the publishable key and the client
 * secret from the challenge args.
 */
package stripe.challenge

import android.os.Looper
import com.stripe.android.model.PaymentIntent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewModelInitCoroutineTest {
    @Test
    fun initViewModelPreparesTheStartParametersOnTheBackgroundContext() {
        val viewModel = ConfirmationViewModel(
            ChallengeArgs(PaymentIntent("pi_1", "pi_1_secret"), "pk_test"),
            ConfirmationViewModel.Contexts(Dispatchers.Unconfined),
        )

        runBlocking { viewModel.initViewModel() }
        // Draining the main looper runs anything posted to the main thread before initParams is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        val params = JSONObject(viewModel.initParams.value!!)
        assertEquals("pk_test", params.getString("publishableKey"))
        assertEquals("pi_1_secret", params.getString("clientSecret"))
    }
}
