/*
 * Stand-in for the shared_preferences plug-in's pigeon error under its obfuscated name.
 */
package Kf

class g_2(message: String?) : RuntimeException(message)
