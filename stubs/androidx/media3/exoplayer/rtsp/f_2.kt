/*
 * Stand-in for Media3's RTSP keep-alive sender (under its obfuscated name): each run sends an
 * OPTIONS request to keep the session open.
 */
package androidx.media3.exoplayer.rtsp

open class f_2 {
    var keepAlivesSent = 0
        private set

    companion object {
        @JvmStatic
        fun b(sender: f_2) {
            sender.keepAlivesSent++
        }
    }
}
