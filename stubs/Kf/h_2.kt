/*
 * The shared_preferences plug-in's SharedPreferencesPigeonOptions under its obfuscated name.
 */
package Kf

typealias h_2 = app.prefs.SharedPreferencesPigeonOptions
