package app.preferences

/** The shared preferences plug-in, under this package's name. */
typealias PreferencesBackend = app.prefs.SharedPreferencesBackend
