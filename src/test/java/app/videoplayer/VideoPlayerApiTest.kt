/*
 * Drives the Android video player plugin through app.Dart's channel calls: it creates players for
 * a file and for an asset, listens to their event channels, seeks, reads positions, sets a texture
 * size, disposes, and resolves asset keys. A Robolectric shadow of PlaybackSession collects the
 * metrics events reported to it in a list held by its companion object, which each test clears
 * first. Successful replies come back as a list holding the value or as a map with key "result";
 * an error reply is a list whose first element is the exception's class name.
 */
package app.videoplayer

import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackSession
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import app.Dart
import java.io.File
import java.nio.ByteBuffer
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class VideoPlayerApiTest {
    /** The platform's playback session, keeping the events it is given. */
    @Implements(PlaybackSession::class)
    class Session {
        /**
         * While this shadow is configured, these methods replace the platform ones, appending
         * network events, error events and a "closed" marker to reported.
         */
        @Implementation fun reportNetworkEvent(event: NetworkEvent) { reported.add(event) }
        @Implementation fun reportPlaybackErrorEvent(event: PlaybackErrorEvent) { reported.add(event) }
        @Implementation fun close() { reported.add("closed") }
        /**
         * Held in the companion object, so every shadowed session writes to one list that the
         * tests read and clear.
         */
        companion object { @JvmField val reported = ArrayList<Any>() }
    }

    @Test
    @Config(shadows = [Session::class])
    fun filesAndAssetsPlaySeekAndDisposeOfTheirChannels() {
        Session.reported.clear()
        val dart = Dart()
        val api = "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi."
        val instance = "dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi."
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        // An active Wi-Fi network makes each player report NETWORK_TYPE_WIFI to its session.
        shadowOf(dart.activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(wifi)
        // The FLAC clip as a file and as the app's asset clip.flac.
        val file = File.createTempFile("clip", ".flac").apply { writeBytes(flac) }
        val apk = File.createTempFile("assets", ".apk")
        // Writes the clip into a zip under assets/flutter_assets, then adds the zip as an asset
        // path so the asset URI can be opened.
        ZipOutputStream(apk.outputStream()).use { it.putNextEntry(ZipEntry("assets/flutter_assets/clip.flac")); it.write(flac) }
        dart.activity.assets.addAssetPath(apk.path)
        // The lookup key comes back as the first element of the reply list.
        val key = (dart.call(api + "getLookupKeyForAsset", "clip.flac", null) as List<*>)[0]
        // Both URIs go through the same create and listen steps; only the second id, the asset
        // player's, is kept.
        val (_, id) = listOf(file.toURI().toString(), "asset:///$key").map { uri ->
            val id = (dart.call(api + "create", Dart.Data(129, listOf(uri))) as Map<*, *>)["result"] as Long
            // Collects the messages sent on this player's event channel; the listen call then
            // produces the initialized event.
            val events = dart.answer("flutter.io/videoPlayer/videoEvents$id")
            dart.invoke("flutter.io/videoPlayer/videoEvents$id", "listen")
            // 96000 samples at 48000 Hz last 2 s, hence the 2000 ms duration; the clip has only
            // audio, so width and height are 0.
            assertEquals(listOf(listOf(0, mapOf("event" to "initialized", "duration" to 2000L, "width" to 0, "height" to 0))), events)
            id
        }
        // One network event per created player, so two.
        assertEquals(listOf(NetworkEvent.NETWORK_TYPE_WIFI, NetworkEvent.NETWORK_TYPE_WIFI), Session.reported.map { (it as NetworkEvent).networkType })

        assertEquals(listOf(null), dart.call(instance + "seekTo.$id", 1500L))
        // After seeking to 1500 the position reads back as exactly 1500 ms.
        assertEquals(listOf(1500L), dart.call(instance + "getPosition.$id"))
        assertEquals(listOf(null), dart.call(instance + "seekToSeconds.$id", 0.25))
        // 0.25 seconds is converted to 250 ms.
        assertEquals(listOf(250L), dart.call(instance + "getPosition.$id"))
        assertEquals(mapOf("result" to null), dart.call(api + "setTextureSize", Dart.Data(130, listOf(id, 640L, 360L))))

        assertEquals(listOf(null), dart.call(api + "dispose", id))
        // Disposing must close the player's metrics session.
        assertEquals("closed", Session.reported.last())
        // A second dispose of the same id answers with an IllegalStateException error reply.
        assertEquals("IllegalStateException", (dart.call(api + "dispose", id) as List<*>)[0])
        // The disposed player's channels are gone: a call on them is answered by no one.
        assertEquals(listOf(null, null, null), listOf("seekTo", "seekToSeconds", "getPosition").map { dart.call(instance + "$it.$id", 0L) })

        // With a package name the key becomes flutter_assets/packages/<package>/<asset>.
        assertEquals(listOf("flutter_assets/packages/pkg/a.mp4"), dart.call(api + "getLookupKeyForAsset", "a.mp4", "pkg"))
    }

    @Test
    @Config(shadows = [Session::class])
    fun beforeAndroid12APlayerPlaysWithNoMetricsSession() {
        Session.reported.clear()
        val dart = Dart()
        val api = "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi."
        val uri = File.createTempFile("clip", ".flac").apply { writeBytes(flac) }.toURI().toString()
        // SDK_INT is forced to 30 for this block and set to 35 in finally, so a failure here does
        // not leave later tests on the lower level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 30)
        try {
            val id = (dart.call(api + "create", Dart.Data(129, listOf(uri))) as Map<*, *>)["result"] as Long
            assertEquals(listOf(null), dart.call(api + "dispose", id))
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
        // No session was created, so nothing was reported, not even a close.
        assertEquals(listOf<Any>(), Session.reported)
    }

    companion object {
        /** A FLAC header: 48 kHz, mono, 16 bits, 96000 samples (2 s). */
        private val flac = ByteBuffer.allocate(42).put("fLaC".toByteArray()).putInt(0x80000022.toInt()).putLong(18, (48000L shl 44) or (15L shl 36) or 96000).array()
    }
}
