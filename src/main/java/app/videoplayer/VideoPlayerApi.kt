package app.videoplayer

import android.content.Context
import android.media.metrics.MediaMetricsManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Looper
import app.callbacks.setUpHandlers
import app.channel.handlers.ChannelHandler
import app.channel.handlers.ChannelHandler2
import app.channel.handlers.PigeonHandler
import app.channel.handlers.PigeonMessageHandler
import app.player.PlayerController
import assetkeys.AssetKeyResolver
import assetlookup.AssetLookupApi
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.view.TextureRegistry
import java.io.File
import java.nio.ByteBuffer
import media.player.PlayerCore

/**
 * The video player plug-in's host api: each create makes a player on a new texture of [registry],
 * with its instance API on channels suffixed by its id, and keeps the open players by id. A create
 * URI is a local file, or an asset (`asset:///` and its lookup key) read from [context]'s assets;
 * from Android 12 each player reports the device's network type to a playback session of [context]'s media metrics.
 */
class VideoPlayerApi(private val messenger: BinaryMessenger, registry: TextureRegistry, private val context: Context) : Rf.a_2() {
    @JvmField val players = HashMap<Long, AutoCloseable>()

    init {
        c = registry
    }

    override fun i(message: Ye.a_2.d_2, result: Ye.b_2) {
        val producer = c!!.createSurfaceProducer()
        val id = producer.id
        d.put(id.toInt(), producer)
        val uri = Uri.parse(message.a)
        val path = uri.path!!
        val player = PlayerCore(File(path), Looper.getMainLooper(), producer, context.getSystemService(ConnectivityManager::class.java)!!,
            if (Build.VERSION.SDK_INT >= 31) context.getSystemService(MediaMetricsManager::class.java)!!.createPlaybackSession() else null) {
            if (uri.scheme == "asset") context.assets.open(path.substring(1)) else File(path).inputStream()
        }
        val controller = PlayerController(player, EventChannel(messenger, "flutter.io/videoPlayer/videoEvents$id"))
        players[id] = controller
        setUpHandlers(messenger, "$PREFIX.VideoPlayerInstanceApi.", Codec, mapOf(
            "seekTo.$id" to app.channel.ChannelHandler(controller, 5),
            "seekToSeconds.$id" to app.pigeon.ChannelHandler(controller, 5),
            "getPosition.$id" to app.font.ChannelDispatcher(controller, 4),
        ))
        result.a(id)
    }

    /** Releases the player [playerId], removes its channels and forgets it; an unknown id is an error. */
    fun dispose(playerId: Long) {
        val player = players[playerId] ?: throw IllegalStateException("No player found with playerId <$playerId>")
        player.close()
        for (name in listOf("seekTo", "seekToSeconds", "getPosition")) messenger.setMessageHandler("$PREFIX.VideoPlayerInstanceApi.$name.$playerId", null)
        players.remove(playerId)
    }

    /** The API's codec: a create message (type 129: uri) and a texture size message (130: id, width, height), each as the list of its fields. */
    object Codec : StandardMessageCodec() {
        override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? = when (type.toInt() and 0xFF) {
            129 -> Ye.a_2.d_2((readValue(buffer) as List<*>)[0] as String?)
            130 -> (readValue(buffer) as List<*>).let { Ye.a_2.l(it[0] as Long?, it[1] as Long?, it[2] as Long?) }
            else -> super.readValueOfType(type, buffer)
        }
    }

    companion object {
        private const val PREFIX = "dev.flutter.pigeon.video_player_android"

        /** Sets the plug-in's host API on its channels (create, dispose, texture size and the asset lookup key) and answers it. */
        @JvmStatic
        fun setUp(messenger: BinaryMessenger, registry: TextureRegistry, context: Context): VideoPlayerApi {
            val api = VideoPlayerApi(messenger, registry, context)
            val assets = AssetLookupApi.Assets(AssetKeyResolver())
            setUpHandlers(messenger, "$PREFIX.AndroidVideoPlayerApi.", Codec, mapOf(
                "create" to ChannelHandler(api, 13),
                "dispose" to ChannelHandler2(api, 7),
                "setTextureSize" to PigeonMessageHandler(api, 15),
                "getLookupKeyForAsset" to PigeonHandler(AssetLookupApi(AssetLookupApi.Binding(assets, assets)), 4),
            ))
            return api
        }
    }
}
