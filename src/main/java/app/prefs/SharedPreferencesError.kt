package app.prefs

/** An error of the shared preferences plug-in: Dart gets its [code], message and [details]. */
class SharedPreferencesError(val code: String, message: String?, val details: Any? = null) : RuntimeException(message)
