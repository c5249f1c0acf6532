/*
 * Stand-in for the video_player plug-in's messages under their obfuscated name: [l] is a texture
 * size message (id [a], width [b], height [c]); [a] wraps an error for the reply map.
 */
package Ye

object a_2 {
    class l(@JvmField val a: Long?, @JvmField val b: Long?, @JvmField val c: Long?)

    /** A create message: the video's uri [a]. */
    class d_2(@JvmField val a: String?)

    @JvmStatic
    fun a(error: Throwable): Map<String, Any?> = app.errors.ErrorWrapper.wrap(error)
}
