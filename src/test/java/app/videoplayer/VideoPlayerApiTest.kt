package app.videoplayer

import app.Dart
import java.io.File
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoPlayerApiTest {
    @Test
    fun createPlaySeekDisposeAndLookUpAssets() {
        val dart = Dart()
        val api = "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi."
        val instance = "dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi."
        // A FLAC header: 48 kHz, mono, 16 bits, 96000 samples (2 s).
        val file = File.createTempFile("clip", ".flac")
        file.writeBytes(ByteBuffer.allocate(42).put("fLaC".toByteArray()).putInt(0x80000022.toInt()).putLong(18, (48000L shl 44) or (15L shl 36) or 96000).array())
        val id = (dart.call(api + "create", Dart.Data(129, listOf(file.toURI().toString()))) as Map<*, *>)["result"] as Long
        val events = dart.answer("flutter.io/videoPlayer/videoEvents$id")
        dart.invoke("flutter.io/videoPlayer/videoEvents$id", "listen")
        assertEquals(listOf(listOf(0, mapOf("event" to "initialized", "duration" to 2000L, "width" to 0, "height" to 0))), events)

        assertEquals(listOf(null), dart.call(instance + "seekTo.$id", 1500L))
        assertEquals(listOf(1500L), dart.call(instance + "getPosition.$id"))
        assertEquals(listOf(null), dart.call(instance + "seekToSeconds.$id", 0.25))
        assertEquals(listOf(250L), dart.call(instance + "getPosition.$id"))
        assertEquals(mapOf("result" to null), dart.call(api + "setTextureSize", Dart.Data(130, listOf(id, 640L, 360L))))

        assertEquals(listOf(null), dart.call(api + "dispose", id))
        assertEquals("IllegalStateException", (dart.call(api + "dispose", id) as List<*>)[0])
        assertEquals("IllegalStateException", (dart.call(instance + "seekTo.$id", 0L) as List<*>)[0])

        assertEquals(listOf("flutter_assets/packages/pkg/a.mp4"), dart.call(api + "getLookupKeyForAsset", "a.mp4", "pkg"))
        assertEquals(listOf("flutter_assets/a.mp4"), dart.call(api + "getLookupKeyForAsset", "a.mp4", null))
    }
}
