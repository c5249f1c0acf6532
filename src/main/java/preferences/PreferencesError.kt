package preferences

/** The shared_preferences plug-in's error under this package's name. */
typealias PreferencesError = Kf.g_2
