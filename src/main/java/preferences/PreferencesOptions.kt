package preferences

/** The shared_preferences plug-in's options under this package's name. */
typealias PreferencesOptions = Kf.h_2
