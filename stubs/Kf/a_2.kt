/*
 * Stand-in for the shared_preferences plug-in's legacy API under its obfuscated name; [a] is its
 * SharedPreferences file.
 */
package Kf

import android.content.SharedPreferences

open class a_2(@JvmField val a: SharedPreferences) {
    /** Encoder of the string lists it stores. */
    @JvmField var b: c_2 = c_2()

    /** Stores [value] under [key]; true when written. */
    fun d(key: String?, value: String?): Boolean = a.edit().putString(key, value).commit()
}
