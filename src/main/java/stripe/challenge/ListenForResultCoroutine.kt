/*
 * Starts, on the activity's lifecycle scope, collecting the view model's results, each handed to a
 * Collector that finishes the activity.
 */
package stripe.challenge

import androidx.lifecycle.lifecycleScope
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity
import kotlinx.coroutines.launch

internal fun IntentConfirmationChallengeActivity.listenForActivityResult() {
    lifecycleScope.launch {
        (b.value as ConfirmationViewModel).results.collect(Collector(this@listenForActivityResult))
    }
}
