/*
 * The shared_preferences plug-in's async API under its obfuscated name: the app's store.
 */
package Kf

typealias e_2 = app.prefs.SharedPreferencesBackend
