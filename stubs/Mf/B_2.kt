/*
 * Stand-in for the video_player plug-in's video player under its obfuscated name; [e] is the
 * player.
 */
package Mf

abstract class B_2(@JvmField val e: Any?) {
    /** The playback position (ms). */
    abstract fun f(): Long
}
