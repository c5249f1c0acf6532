package settings

import android.os.Handler
import android.os.Looper
import android.util.Pair
import app.dispatch.RequestRunnable
import app.tasks.TaskRunnable
import org.json.JSONObject
import sdkutil.FeatureChecker

/** The app's settings as fetched. */
class AppSettings

/** Fetches the app's settings. */
object AppSettingsManager {
    /** Told when the settings are fetched. */
    fun interface Callback {
        fun onSuccess()
    }

    /**
     * Asks the events server for appId's settings on the events executor, as a batch of one request: the
     * request's callback turns on the features whose gatekeepers are on, and the batch's tells callback on the main thread.
     */
    @JvmStatic
    fun loadAsync(appId: String, features: List<String>, callback: Callback) = appevents.EventQueue.executor.execute {
        val batch = com.facebook.i()
        batch.d.add(com.facebook.i.a_2 { Handler(Looper.getMainLooper()).post(TaskRunnable(callback, null)) })
        val gatekeepers = com.facebook.f_2.b_2 { response ->
            val on = JSONObject(response.a!!).getJSONObject("gatekeepers")
            for (feature in on.keys()) if (on.getBoolean(feature)) FeatureChecker.enabled.add(feature)
        }
        RequestRunnable(8, arrayListOf(Pair(gatekeepers, com.facebook.EventsServer.settings(appId, features))), batch).run()
    }
}
