package app.player

import android.media.MediaFormat
import io.flutter.plugin.common.EventChannel
import media.player.PlayerCore

/**
 * The player as Dart drives it (the plug-in's video player, Mf.B_2): it listens to [player] and
 * sends its events on [events], queued until Dart listens; [updateValue] seeks to a position given
 * in seconds; closing it releases the player.
 */
class PlayerController(private val player: PlayerCore, private val events: EventChannel) :
    Mf.B_2(player), PlayerListener, EventChannel.StreamHandler, AutoCloseable {
    private var sink: EventChannel.EventSink? = null
    private val pending = ArrayList<(EventChannel.EventSink) -> Unit>()
    private var format: MediaFormat? = null
    private var initialized = false

    init {
        player.listeners.add(this)
        events.setStreamHandler(this)
    }

    fun updateValue(seconds: Double) = player.a(player.g(), (seconds * 1000).toLong())

    override fun f(): Long = player.currentPositionMs()

    /** Keeps the stream's format; the first ready state is sent as "initialized" with the duration and size. */
    override fun onEvent(event: PlayerEvent) {
        when (event) {
            is MediaFormat -> format = event
            is Exception -> emit { it.error("VideoError", "Video player had error $event", null) }
            PlayerCore.STATE_READY -> if (!initialized) {
                initialized = true
                val size = listOf(MediaFormat.KEY_WIDTH, MediaFormat.KEY_HEIGHT).map { format?.getInteger(it, 0) ?: 0 }
                val initializedEvent = mapOf("event" to "initialized", "duration" to player.durationMs(), "width" to size[0], "height" to size[1])
                emit { it.success(initializedEvent) }
            }
        }
    }

    private fun emit(event: (EventChannel.EventSink) -> Unit) {
        sink?.let(event) ?: pending.add(event)
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        sink = events
        pending.forEach { it(events) }
        pending.clear()
    }

    override fun onCancel(arguments: Any?) {
        sink = null
    }

    override fun close() {
        events.setStreamHandler(null)
        player.release()
    }
}
