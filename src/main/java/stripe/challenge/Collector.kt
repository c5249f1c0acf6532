/*
 * Receives each value emitted by a flow, stores it in the result intent under a fixed extra key,
 * and finishes the activity, so the first emission closes the screen.
 */
package stripe.challenge

import android.content.Intent
import androidx.core.os.bundleOf
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity
import com.stripe.android.challenge.confirmation.d_2
import kotlinx.coroutines.flow.FlowCollector

class Collector(private val activity: IntentConfirmationChallengeActivity) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val result = value as d_2
        val bundle = bundleOf(
            "com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivityContract.extra_result" to result
        )
        // The result is set before finish() so it is the one returned to the caller.
        activity.setResult(4639, Intent().putExtras(bundle))
        activity.finish()
    }
}
