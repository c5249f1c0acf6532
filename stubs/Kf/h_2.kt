/*
 * Stand-in for the shared_preferences plug-in's SharedPreferencesPigeonOptions under its
 * obfuscated name; [a] is the file name, null for the default file.
 */
package Kf

class h_2(@JvmField val a: String?)
