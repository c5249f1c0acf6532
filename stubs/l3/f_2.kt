/*
 * Stand-in for Media3's BasePlayer under its obfuscated name; [a] seeks to a position in a media
 * item.
 */
package l3

interface f_2 {
    fun a(mediaItemIndex: Int, positionMs: Long)
}
