/*
 * Stand-in for the shared_preferences plug-in's async API under its obfuscated name, on the
 * SharedPreferences files of [context].
 */
package Kf

import android.content.Context
import android.content.SharedPreferences

open class e_2(@JvmField val context: Context) {
    private fun prefs(options: h_2): SharedPreferences =
        if (options.a == null) android.preference.PreferenceManager.getDefaultSharedPreferences(context)
        else context.getSharedPreferences(options.a, Context.MODE_PRIVATE)

    /** Every stored value whose key is in [allowList], or all of them when it is null. */
    fun g(allowList: List<String>?, options: h_2): Map<String, Any?> =
        prefs(options).all.filterKeys { allowList == null || it in allowList }

    /** Stores [value] under [key]. */
    fun i(key: String, value: Long, options: h_2) {
        prefs(options).edit().putLong(key, value).apply()
    }

    /** The value stored under [key], or null. */
    fun read(key: String, options: h_2): Any? = prefs(options).all[key]
}
