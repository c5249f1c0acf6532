/*
 * Stand-in for the shared_preferences plug-in's pigeon error wrapper under its obfuscated name.
 */
package Kf

import android.util.Log

object b_2 {
    @JvmStatic
    fun a(error: Throwable): ArrayList<Any?> =
        arrayListOf(error.javaClass.simpleName, error.toString(), "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(error))
}
