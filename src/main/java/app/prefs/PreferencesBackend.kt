package app.prefs

/** The shared preferences plug-in's host api under the name its message handler uses. */
typealias PreferencesBackend = SharedPreferencesBackend
