package app.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.channel.handlers.ChannelHandler
import app.dispatch.RequestRunnable
import app.tasks.TaskRunnable
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin
import push.IntentQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The messaging service that each incoming message is delivered to: it hands the message to Dart's
 * background handler and finishes the intent once Dart has taken it, or after 20 seconds.
 */
class MessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        val item = IntentQueue.Item(intent)
        item.completion.task.addOnCompleteListener(ChannelHandler(intent, 18)).addOnCompleteListener { stopSelf(startId) }
        val latch = CountDownLatch(1)
        RequestRunnable(2, intent, latch).run()
        FlutterFirebasePlugin.cachedThreadPool.execute {
            if (latch.await(20, TimeUnit.SECONDS)) item.completion.trySetResult(null) else TaskRunnable(item, 12).run()
        }
        return START_NOT_STICKY
    }
}
