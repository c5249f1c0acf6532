package app.prefs

/** Where shared preferences are read from: the preferences file, or the default one when null. */
class SharedPreferencesPigeonOptions(val fileName: String? = null)
