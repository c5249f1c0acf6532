/*
 * Bridges Dart's messaging method calls to Firebase Messaging on the host. setUp keeps the
 * activity, registers the "fire-fcm" component factory and binds the background channel and the
 * main method channel. Each supported call runs its work on the plug-in's cached pool, and that
 * work completes a per-call TaskCompletionSource. Listeners on that source's task then answer the
 * MethodChannel result with a success or an error. getToken first looks for a token cached under a
 * per-sender key, and only on a miss does it register through the lazily built installation
 * service, send a request and cache the answer.
 */
package app.messaging

import android.app.Activity
import android.os.Bundle
import app.channel.handlers.ChannelHandler
import app.channel.handlers.PigeonHandler
import app.dispatch.ActionRunnable
import app.functions.ResultCallback
import app.pigeon.ChannelDispatcher
import app.tasks.TaskCallback
import app.tasks.TaskRunnable
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.InstallationsBackend
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.a_2
import components.ComponentRuntime
import components.InstanceFactory
import components.QualifiedType
import installations.InstallationService
import installations.local.Store
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService
import messaging.rpc.SenderIds

/** The messaging plug-in's host side: the activity it is attached to, if any. */
class MessagingPlugin {
    /**
     * Set by setUp; null until then.
     */
    @JvmField
    var activity: Activity? = null

    /** The installations of the default app, made on the first token request. */
    private var installations: InstallationService? = null

    /**
     * Sets up the plug-in's method channel and the background channel on [messenger], and registers
     * its component, which is built (and its proxied notifications set up) when the app is initialised.
     */
    fun setUp(messenger: BinaryMessenger, activity: Activity) {
        this.activity = activity
        ComponentRuntime.registrars["fire-fcm"] = ComponentRegistrar {
            // The factory runs when the component is built, not at registration; it queues
            // ActionRunnable(it, 9) on the pool without waiting and returns the instance at once.
            listOf(InstanceFactory { container ->
                (PigeonHandler(QualifiedType(null, FirebaseApp::class.java), 0).create(container) as FirebaseMessaging)
                    .also { FlutterFirebasePlugin.cachedThreadPool.execute(app.tasks2.ActionRunnable(it, 9)) }
            })
        }
        // Each setUp replaces the channel held here with one on the new messenger.
        FlutterFirebaseMessagingBackgroundService.B.channel = MethodChannel(messenger, "plugins.flutter.io/firebase_messaging_background")
        MethodChannel(messenger, "plugins.flutter.io/firebase_messaging").setMethodCallHandler { call, result ->
            val source = TaskCompletionSource<Any?>()
            // An unknown method answers notImplemented and returns before any work is queued or
            // any listener is attached.
            val work = when (call.method) {
                "Messaging#getToken" -> Runnable { getToken(source) }
                "Messaging#deleteToken" -> ActionRunnable(9, FirebaseMessaging.getInstance(), source)
                "Messaging#getNotificationSettings" -> ActionRunnable(1, this, source)
                else -> return@setMethodCallHandler result.notImplemented()
            }
            // The listeners below are added after the work is queued, which still works because
            // Task listeners added to an already completed task are called.
            FlutterFirebasePlugin.cachedThreadPool.execute(work)
            if (call.method == "Messaging#deleteToken") {
                // deleteToken's task is cast to Task<Void?> and answers null on success instead of
                // forwarding a value.
                @Suppress("UNCHECKED_CAST")
                (source.task as Task<Void?>).addOnSuccessListener(ChannelDispatcher({ _: Result<Unit> -> result.success(null) } as TaskCallback, 0))
            } else {
                // Other calls answer with the task's value, e.g. getToken's map with its single
                // "token" entry.
                source.task.addOnSuccessListener(ChannelHandler({ value: Any? -> result.success(value) }, 0))
            }
            // Every failure answers the code "firebase_messaging" with the exception's message and
            // null details.
            source.task.addOnFailureListener(ChannelDispatcher({ e: Any? -> result.error("firebase_messaging", (e as Exception).message, null) } as ResultCallback, 0))
        }
    }

    /** The stored token of the default app, else a new one registered with the messaging backend. */
    private fun getToken(source: TaskCompletionSource<Any?>) {
        // Runs on the pool thread, since the Tasks.await calls here and in installation throw
        // IllegalStateException on the main thread.
        try {
            val messaging = FirebaseMessaging.getInstance()
            val rpc = messaging.d
            val store = FirebaseMessaging.e(messaging.c).a
            val sender = SenderIds.of(messaging.a)
            val key = a_2.a(messaging.f(), sender)
            // A stored token is returned as is, with no request; the block runs only when nothing
            // is stored under key.
            val token = store.getString(key, null) ?: run {
                val installation = installation(messaging.a)
                val extras = Bundle().apply { putString("appid", installation.id); putString("Goog-Firebase-Installations-Auth", installation.authToken) }
                // The reply is mapped through ChannelDispatcher and awaited; a non-String result
                // throws ClassCastException, caught below, and commit() writes synchronously so
                // the next call finds the token.
                @Suppress("UNCHECKED_CAST")
                val response = rpc.send(sender, "*", extras) as Task<Any?>
                (Tasks.await(response.continueWith(ChannelDispatcher(null, 0))) as String).also { store.edit().putString(key, it).commit() }
            }
            source.setResult(mapOf("token" to token))
        } catch (e: Exception) {
            // Any exception, including an ExecutionException from a failed await, fails the task
            // and so reaches Dart as an error reply.
            source.setException(e)
        }
    }

    /** The app's registered installation; registered, or its token refreshed, first when needed. */
    private fun installation(app: FirebaseApp): Store.Entry {
        // Built once on first use and kept, with a Store for the app's context and name.
        val service = installations ?: InstallationService(app, Store(app.context, app.name), InstallationsBackend::register).also { installations = it }
        val entry = service.store.read()
        // A registered entry whose token has not expired is returned with no further work.
        if (entry.currentStatus() == Store.Status.REGISTERED && !service.tokenChecker.isExpired(entry)) return entry
        val waiter = TaskCompletionSource<Store.Entry>()
        // The waiter is listed under the service's monitor before the run below, and the result
        // reaches this call only through it.
        synchronized(service) { service.waiters += waiter }
        TaskRunnable(service, 11).run()
        // Blocks this pool thread until the waiter completes; a failed waiter makes Tasks.await
        // throw, which getToken catches.
        return Tasks.await(waiter.task)
    }
}
