/*
 * Stand-in for the video_player plug-in's video player API under its obfuscated name; [e] is the
 * player.
 */
package Mf

open class B_2(@JvmField val e: Any?) {
    /** The playback position (ms) last reported by the player. */
    @JvmField var position = 0L

    fun f(): Long = position
}
