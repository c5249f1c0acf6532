package app.storage

import android.util.Log

/** The error reply of a pigeon call: class name, text, and cause plus stack trace. */
object ErrorWrapper {
    @JvmStatic
    fun wrapError(thrown: Throwable): ArrayList<Any?> = arrayListOf(
        thrown.javaClass.simpleName,
        thrown.toString(),
        "Cause: ${thrown.cause}, Stacktrace: ${Log.getStackTraceString(thrown)}",
    )
}
