package appevents

import android.content.Context
import app.R
import app.tasks2.ActionRunnable
import app.tasks2.TaskRunnable
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

/** The app-events logger plug-in: its method channel logs events under the app's id, and flushes them. */
object AppEventsPlugin {
    @JvmStatic
    fun setUp(messenger: BinaryMessenger, context: Context) {
        com.facebook.e_2.applicationId = context.getString(R.string.facebook_app_id)
        // The logger's session is opened as the logger is made, so its events are kept until a flush.
        val key = AccessTokenAppId(com.facebook.a_2.b_2.b()?.toString(), com.facebook.e_2.b()!!)
        synchronized(EventQueue.pendingEvents) { EventQueue.pendingEvents.openSession(key) }
        MethodChannel(messenger, "flutter.oddbit.id/facebook_app_events").setMethodCallHandler { call, result ->
            when (call.method) {
                "logEvent" -> EventQueue.executor.execute(
                    TaskRunnable(12, key, LoggedEvent(call.argument<String>("name")!!, call.argument<Map<String, Any?>>("parameters") ?: emptyMap())))
                "flush" -> EventQueue.executor.execute(ActionRunnable(FlushTrigger.EXPLICIT, 10))
                else -> return@setMethodCallHandler result.notImplemented()
            }
            result.success(null)
        }
    }
}
