// Stand-in for the Flutter Firebase Messaging plug-in's background service: [B] takes each
// message intent for the Dart background handler and counts down its latch once handed over.
package io.flutter.plugins.firebase.messaging

import android.content.Intent
import java.util.concurrent.CountDownLatch

class FlutterFirebaseMessagingBackgroundService {
    /** The background executor: intents handed to Dart, in order. */
    class Executor {
        @JvmField val handled = ArrayList<Intent>()

        fun a(intent: Intent, latch: CountDownLatch?) {
            synchronized(handled) { handled.add(intent) }
            latch?.countDown()
        }
    }

    companion object {
        @JvmField
        var B = Executor()
    }
}
