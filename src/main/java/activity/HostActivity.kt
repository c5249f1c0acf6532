/*
 * Routes activity-result requests through its own registry. A launch either posts a result that is
 * known at once to the main looper, or starts an activity for result under the registry's request
 * code. Returned results reach the registry before the platform's own handling.
 */
package activity

import activity.result.ActivityResultRegistry
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContract
import results.ResultRunnable

/** An activity that starts requests through its [activityResultRegistry]. */
open class HostActivity : Activity() {
    inner class ActivityRegistry : ActivityResultRegistry() {
        override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I) {
            val synchronousResult = contract.getSynchronousResult(this@HostActivity, input)
            if (synchronousResult != null) {
                // A result known at once is still delivered later, as a returned activity's is.
                Handler(Looper.getMainLooper()).post(ResultRunnable(this, requestCode, 1, synchronousResult))
                return
            }
            startActivityForResult(contract.createIntent(this@HostActivity, input), requestCode)
        }
    }

    val activityResultRegistry = ActivityRegistry()

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Falls back to the platform only when the registry holds no key for requestCode, such as
        // a code below 0x10000, since registered codes start there.
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
