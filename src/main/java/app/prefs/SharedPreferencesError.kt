package app.prefs

/** An error of the shared preferences plug-in. */
class SharedPreferencesError(message: String?) : RuntimeException(message)
