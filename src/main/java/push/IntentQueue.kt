package push

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

/** Intents handed to the messaging service. */
class IntentQueue {
    /** One intent and the completion set when the service has handled it. */
    class Item(@JvmField val intent: Intent) {
        @JvmField
        val completion = TaskCompletionSource<Any?>()
    }
}
