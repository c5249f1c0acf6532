package appevents

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.R
import app.tasks2.ActionRunnable
import app.tasks2.CallbackAdapter
import app.tasks2.CallbackRunnable
import app.tasks2.TaskRunnable
import clicktracking.ClickableViewScanner
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import sdkutil.FeatureChecker
import settings.AppSettingsManager

/** The app-events logger plug-in: its method channel logs events under the app's id, and flushes them. */
object AppEventsPlugin {
    private const val MONITORING = "Monitoring"

    /** The access token and app id that the app's events are logged under. */
    private lateinit var key: AccessTokenAppId

    /** Logs [event] under the app's key on the events executor, kept until a flush. */
    @JvmStatic
    fun log(event: LoggedEvent) = EventQueue.executor.execute(TaskRunnable(12, key, event))

    @JvmStatic
    fun setUp(messenger: BinaryMessenger, context: Context) {
        com.facebook.e_2.applicationId = context.getString(R.string.facebook_app_id)
        com.facebook.e_2.context = context
        // The logger's session is opened as the logger is made, so its events are kept until a flush.
        key = AccessTokenAppId(com.facebook.a_2.b_2.b()?.toString(), com.facebook.e_2.b()!!)
        synchronized(EventQueue.pendingEvents) { EventQueue.pendingEvents.openSession(key) }
        // The SDK's start-up: its settings from the events server, then monitoring if they turn it on; and
        // activity lifecycle tracking, which scans each resumed activity's clickable views for click tracking.
        AppSettingsManager.loadAsync(key.applicationId, listOf(MONITORING)) { FeatureChecker.checkFeature(MONITORING, CallbackAdapter(0)) }
        (context as Application).registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                Handler(Looper.getMainLooper()).post(CallbackRunnable(ClickableViewScanner(activity), 1))
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        MethodChannel(messenger, "flutter.oddbit.id/facebook_app_events").setMethodCallHandler { call, result ->
            when (call.method) {
                "logEvent" -> log(LoggedEvent(call.argument<String>("name")!!, call.argument<Map<String, Any?>>("parameters") ?: emptyMap()))
                "flush" -> EventQueue.executor.execute(ActionRunnable(FlushTrigger.EXPLICIT, 10))
                else -> return@setMethodCallHandler result.notImplemented()
            }
            result.success(null)
        }
    }
}
