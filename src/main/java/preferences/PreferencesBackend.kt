package preferences

/** The shared_preferences plug-in's async API under this package's name. */
typealias PreferencesBackend = Kf.e_2
