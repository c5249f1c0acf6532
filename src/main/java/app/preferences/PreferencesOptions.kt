package app.preferences

/** The shared preferences options, under this package's name. */
typealias PreferencesOptions = app.prefs.SharedPreferencesPigeonOptions
