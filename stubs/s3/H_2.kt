/*
 * Stand-in for Media3's ExoPlayerImpl under its obfuscated name: it keeps the current media item
 * index ([g]) and the position last sought; [M] is its current playback parameters value that its
 * listeners are told of through [a_2], and [L] its current media item.
 */
package s3

open class H_2 : l3.f_2 {
    @JvmField var M: Any? = null
    @JvmField var L: Any? = null
    @JvmField var currentIndex = 0
    @JvmField var positionMs = 0L

    fun g(): Int = currentIndex

    override fun a(mediaItemIndex: Int, positionMs: Long) {
        currentIndex = mediaItemIndex
        this.positionMs = positionMs
    }

    class a_2(@JvmField val `this$0`: H_2)
}
