package app.prefs

/** The shared preferences plug-in's error under the name its message handler uses. */
typealias PreferencesError = SharedPreferencesError
