package app.preferences

/** The shared preferences plug-in, under its api name. */
typealias PreferencesApi = app.prefs.SharedPreferencesBackend
