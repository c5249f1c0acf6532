package app.prefs

import android.content.Context

/** The shared preferences plug-in's host api: reads the app's preferences. */
class SharedPreferencesBackend(val context: Context) {
    /** The value stored under [key], or null. */
    fun read(key: String, options: SharedPreferencesPigeonOptions): Any? =
        context.getSharedPreferences(options.fileName ?: "FlutterSharedPreferences", Context.MODE_PRIVATE).all[key]

    /** Stores [value] under [key]. */
    fun setString(key: String, value: String, options: SharedPreferencesPigeonOptions) {
        context.getSharedPreferences(options.fileName ?: "FlutterSharedPreferences", Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }
}
