package app.preferences

/** The shared preferences error, under this package's name. */
typealias PreferencesError = app.prefs.SharedPreferencesError
