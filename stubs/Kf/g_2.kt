/*
 * The shared_preferences plug-in's pigeon error under its obfuscated name.
 */
package Kf

typealias g_2 = app.prefs.SharedPreferencesError
