/*
 * Stand-in for the path_provider plug-in's pigeon error wrapper under its obfuscated name.
 */
package Lf

import android.util.Log

object a_2 {
    @JvmStatic
    fun a(error: Throwable): ArrayList<Any?> =
        arrayListOf(error.javaClass.simpleName, error.toString(), "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(error))
}
