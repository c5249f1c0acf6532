/*
 * Stand-in for the video_player plug-in's pigeon error under its obfuscated name.
 */
package Mf

class g_2(message: String?) : RuntimeException(message)
