package app.channel

import android.util.Log

/** The local_auth plug-in's pigeon error wrapper. */
object c_2 {
    @JvmStatic
    fun a(error: Throwable): ArrayList<Any?> = arrayListOf(
        error.javaClass.simpleName, error.toString(),
        "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(error)
    )
}
