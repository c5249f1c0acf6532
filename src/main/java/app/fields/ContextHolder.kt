package app.fields

import android.content.Context

/** The application context, set once when the app starts. */
object ContextHolder {
    @JvmStatic
    lateinit var context: Context
}
