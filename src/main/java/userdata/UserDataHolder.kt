package userdata

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.atomic.AtomicBoolean

/** The user data kept for app events, in the app's shared preferences. */
object UserDataHolder {
    const val PREFS_NAME = "com.facebook.appevents.UserDataStore"

    @JvmField val initialized = AtomicBoolean(false)

    /** The application context, set by the host before the first write. */
    @JvmField var appContext: Context? = null

    lateinit var sharedPreferences: SharedPreferences

    @JvmStatic
    fun initialize() {
        sharedPreferences = appContext!!.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        initialized.set(true)
    }
}
