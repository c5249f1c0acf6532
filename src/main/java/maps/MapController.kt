package maps

import android.content.Context
import android.view.View
import app.callbacks.setUpHandlers
import app.font.DataSetRegistry
import app.font.MultiTypeHolder
import app.font.PigeonErrors
import dataset.DataSet
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory
import io.flutter.plugin.platform.PlatformViewRegistry
import java.nio.ByteBuffer
import overlay.TileOverlayConfig

/**
 * One map view of the maps plug-in, view [id]: its map looks where the creation parameters' camera
 * looks, and its maps API answers on the channels of that id. An update adds the heatmaps and tile
 * overlays of its first list; it does not read the lists of changed and removed ones.
 */
class MapController(context: Context, id: Int, messenger: BinaryMessenger, creationParams: List<*>) : Df.i(), PlatformView {
    private val view = View(context)
    private val map = MapHost()
    private val heatmaps = DataSetRegistry().also { it.map = map }

    init {
        val camera = creationParams[0] as List<*>
        val target = camera[1] as Df.z_2.T_2
        map.projection = D.x_2(H7.d_2(view, target.a, target.b, camera[3] as Double))
        f = map
        setUpHandlers(messenger, "dev.flutter.pigeon.google_maps_flutter_android.MapsApi.", Codec, mapOf(
            "getVisibleRegion.$id" to app.channel.handlers.PigeonMessageHandler(this, 2),
            "getScreenCoordinate.$id" to app.channel.handlers.ChannelHandler(this, 1),
            "updateHeatmaps.$id" to update { @Suppress("UNCHECKED_CAST") heatmaps.registerAll(it as List<PigeonErrors.DataSetEntry>) },
            "updateTileOverlays.$id" to update { overlays ->
                for (overlay in overlays) {
                    val fields = overlay as List<*>
                    val options = MultiTypeHolder(0)
                    options.setFadeIn(fields[1] as Boolean)
                    options.setTransparency((fields[2] as Double).toFloat())
                    options.setZIndex((fields[3] as Number).toFloat())
                    options.setVisible(fields[4] as Boolean)
                    map.addTileOverlay(options.value as TileOverlayConfig)
                }
            },
        ))
    }

    private fun update(add: (List<*>) -> Unit) = BasicMessageChannel.MessageHandler<Any?> { message, reply ->
        reply.reply(try { add((message as List<*>)[0] as List<*>); listOf(null) } catch (e: Throwable) { Df.z_2.b(e) })
    }

    /** The screen pixel, [x, y], of a position. */
    override fun J(argument: Df.z_2.T_2?): Any? =
        (map.projection.b as H7.d_2).toScreenLocation(argument!!.a, argument.b).let { listOf(it.x.toLong(), it.y.toLong()) }

    override fun getView(): View = view

    override fun dispose() {}

    /**
     * The plug-in's pigeon codec: a position (129) arrives as its latitude and longitude, a heatmap
     * (130) as its JSON options, and the other types (camera, creation parameters, tile overlay) as
     * the list of their fields.
     */
    object Codec : StandardMessageCodec() {
        override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? = when (type.toInt() and 0xFF) {
            129 -> (readValue(buffer) as List<*>).let { Df.z_2.T_2(it[0] as Double, it[1] as Double) }
            130 -> heatmap((readValue(buffer) as List<*>)[0] as Map<*, *>)
            in 131..255 -> readValue(buffer)
            else -> super.readValueOfType(type, buffer)
        }

        /** A heatmap: its id, its points ([[latitude, longitude], weight]; x is the longitude) and how it is drawn. */
        private fun heatmap(json: Map<*, *>): PigeonErrors.DataSetEntry {
            val points = (json["data"] as List<*>?)?.map {
                val point = it as List<*>
                val position = point[0] as List<*>
                DataSet.WeightedPoint(position[1] as Double, position[0] as Double, point[1] as Double)
            }
            val gradient = (json["gradient"] as Map<*, *>?)?.let {
                DataSet.Gradient((it["colors"] as List<*>).map { color -> (color as Number).toInt() }.toIntArray(),
                    (it["startPoints"] as List<*>).map { start -> (start as Double).toFloat() }.toFloatArray(), (it["colorMapSize"] as Number).toInt())
            }
            return PigeonErrors.DataSetEntry(json["heatmapId"] as String, points, (json["radius"] as Number?)?.toInt() ?: 20, gradient,
                json["opacity"] as Double? ?: 0.7, json["maxIntensity"] as Double? ?: 0.0)
        }
    }

    companion object {
        /** Registers the map's view factory; each map it creates answers on the maps API channels of its view id. */
        fun setUp(registry: PlatformViewRegistry, messenger: BinaryMessenger) =
            registry.registerViewFactory("plugins.flutter.io/google_maps_android", object : PlatformViewFactory(Codec) {
                override fun create(context: Context?, viewId: Int, args: Any?): PlatformView = MapController(context!!, viewId, messenger, args as List<*>)
            })
    }
}
