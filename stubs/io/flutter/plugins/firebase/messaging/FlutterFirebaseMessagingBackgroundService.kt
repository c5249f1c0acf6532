// Stand-in for the Flutter Firebase Messaging plug-in's background service: [B] hands each message
// intent to the Dart background handler on its [Executor.channel] and counts down its latch once
// Dart has answered (at once when no channel is set up).
package io.flutter.plugins.firebase.messaging

import android.content.Intent
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.CountDownLatch

class FlutterFirebaseMessagingBackgroundService {
    /** The background executor: its channel reaches Dart's background handler. */
    class Executor {
        @JvmField var channel: MethodChannel? = null

        fun a(intent: Intent, latch: CountDownLatch?) {
            val extras = intent.extras
            val message = mapOf("data" to extras?.keySet()?.associateWith { extras.getString(it) })
            val channel = channel ?: return Unit.also { latch?.countDown() }
            channel.invokeMethod("MessagingBackground#onMessage", mapOf("message" to message), object : MethodChannel.Result {
                override fun success(result: Any?) { latch?.countDown() }
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { latch?.countDown() }
                override fun notImplemented() { latch?.countDown() }
            })
        }
    }

    companion object {
        @JvmField
        var B = Executor()
    }
}
