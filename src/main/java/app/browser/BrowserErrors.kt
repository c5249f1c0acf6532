package app.browser

import android.util.Log

/** The browser plug-in's pigeon error wrapper. */
object BrowserErrors {
    @JvmStatic
    fun wrapError(error: Throwable): ArrayList<Any?> = arrayListOf(
        error.javaClass.simpleName, error.toString(),
        "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(error)
    )
}
