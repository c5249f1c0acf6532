package media.player

import android.media.MediaFormat
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackSession
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.channel.handlers.ChannelHandler2
import app.channel.handlers.PigeonHandler
import app.channel.handlers.PigeonMessageHandler
import app.dispatch.CompletionRunnable
import app.dispatch.StateRunnable
import app.media.StreamMetadata
import app.pigeon.ChannelDispatcher
import app.pigeon.ChannelHandler
import app.player.PlayerListener
import app.tasks2.ActionRunnable
import app.tasks2.ActionRunnable2
import app.tasks2.TaskRunnable
import app.util.ListenerList
import java.io.DataInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import listeners.ListenerSet
import media.Resource
import media.common.Timeline
import media.extractor.SeekMap
import media.metrics.MetricsReporter
import media.source.ProgressivePeriod
import media.tasks.LoadTask
import media.util.StateHolder
import playback.PlaybackSnapshot

/**
 * The player (Media3's ExoPlayerImpl) as the application thread sees it, playing the FLAC stream of
 * [file]. A loader thread reads the stream's header; the playback thread (here [looper]'s) sets the
 * period's seek map, hands on the format, selects the track and publishes the ready state. Seeks go
 * through the stream's seeker and come back as playback-info updates. The stream is not decoded:
 * the renderer stand-in only reports its first frame on [surface]. [open] opens the stream. When it
 * starts, it reports the network type that [connectivity] gives to its metrics [session], if it has one (Android 12 on).
 */
class PlayerCore(
    file: File, looper: Looper, private val surface: Any?, connectivity: ConnectivityManager, private val session: PlaybackSession?,
    private val open: () -> InputStream,
) : s3.H_2(), ProgressivePeriod.Callback {
    /** One media source of the playlist and its timeline. */
    class Holder(@JvmField var timeline: Timeline? = null)

    @JvmField var playbackInfo = PlayerInternal.PlaybackInfo(Timeline(), PlayerInternal.PeriodId(file), 0, 0)
    @JvmField var pendingOperations = 0
    @JvmField var discontinuityReason = 0
    @JvmField var hasDiscontinuity = false
    @JvmField var maskingIndex = -1
    @JvmField var maskingPositionMs = 0L
    @JvmField val holders = arrayListOf<Any>(Holder())
    @JvmField val scratchPeriod = Timeline.Period()
    @JvmField val listeners = ListenerSet<PlayerListener>()
    @JvmField val state = StateHolder(STATE_IDLE, looper)
    @JvmField val metrics = MetricsReporter(session)
    @JvmField val period = ProgressivePeriod(this)
    private val handler = Handler(looper)
    private val resource = Resource { send((it as ListenerList.Event)::invoke) }
    private val loader = Executors.newSingleThreadExecutor()
    private var stream: StreamMetadata? = null
    private var released = false

    init {
        M = 1f
        L = file
        state.listeners.add { send(ChannelDispatcher(it, 0)::invoke) }
        val network = PigeonMessageHandler(Ya.D_2(connectivity), 16).get()
        val networkType = NETWORK_TYPES[network] ?: if (network == null) NetworkEvent.NETWORK_TYPE_OFFLINE else NetworkEvent.NETWORK_TYPE_UNKNOWN
        if (session != null) handler.post(app.dispatch.ActionRunnable(10, metrics, NetworkEvent.Builder().setNetworkType(networkType).build()))
        val loaded = CountDownLatch(1)
        loader.execute(CompletionRunnable(6, LoadTask { load(file) }, loaded))
        loaded.await()
    }

    /**
     * On the loader thread: reads the stream info block and hands the seek map, the format and a
     * request to continue loading to the playback thread. A stream that can't be read is a playback
     * error, reported and told to the listeners.
     */
    private fun load(file: File) {
        try {
            val header = ByteBuffer.wrap(ByteArray(26).also { bytes -> DataInputStream(open()).use { it.readFully(bytes) } })
            if (header.getInt(0) != 0x664C6143) throw IOException("Not a FLAC stream: $file")
            // Sample rate (20 bits), channels - 1 (3), bits per sample - 1 (5), total samples (36).
            val bits = header.getLong(18)
            val stream = StreamMetadata(bits ushr 44, bits and 0xFFFFFFFFFL).also { stream = it }
            handler.post(CompletionRunnable(4, period, SeekMap(stream.totalSamples * 1000000 / stream.sampleRate, true)))
            val channels = (bits ushr 41 and 7).toInt() + 1
            handler.post(ActionRunnable2(7, resource, MediaFormat.createAudioFormat("audio/flac", stream.sampleRate.toInt(), channels)))
            handler.post(ActionRunnable(period, 1))
        } catch (e: Exception) {
            handler.post {
                if (session != null) StateRunnable(6, metrics, PlaybackErrorEvent.Builder().setException(e).build()).run()
                send(ChannelDispatcher(e, 0)::invoke)
            }
        }
    }

    /** Once the period knows its seek map it is prepared: the track is selected and the player is ready. */
    override fun onContinueLoadingRequested(period: ProgressivePeriod) {
        if (period.seekMap == null) return
        val tracks = app.channel.ChannelHandler(L3.l.d_2(), 0).a(0, l3.C_2(1), intArrayOf(4))
        send(app.font.ChannelDispatcher(tracks, 0)::invoke)
        send(PigeonMessageHandler(this, 0)::invoke)
        send(app.channel.ChannelHandler(a_2(this), 0)::invoke)
        val timeline = ConcatenatedTimeline(arrayOf(Timeline(mapOf(playbackInfo.periodId.uid to 0L))))
        handler.post(CompletionRunnable(12, this, PlayerInternal.InfoUpdate(PlayerInternal.PlaybackInfo(timeline, playbackInfo.periodId, 0, 0), 0)))
        StateRunnable(5, state, StateTransform { STATE_READY }).run()
        send(ChannelHandler(null, surface, SystemClock.elapsedRealtime())::invoke)
    }

    /** Seeks: the position is masked until the update that the stream's seeker resolves is applied. */
    override fun a(mediaItemIndex: Int, positionMs: Long) {
        check(!released) { "The player is released" }
        super.a(mediaItemIndex, positionMs)
        pendingOperations++
        maskingIndex = mediaItemIndex
        maskingPositionMs = positionMs
        val stream = stream!!
        val positionUs = ChannelHandler2(stream, 0).toTargetTime(positionMs * 1000) * 1000000 / stream.sampleRate
        val info = PlayerInternal.PlaybackInfo(playbackInfo.timeline, playbackInfo.periodId, positionUs, positionUs)
        handler.post(CompletionRunnable(12, this, PlayerInternal.InfoUpdate(info, 1, true, DISCONTINUITY_REASON_SEEK)))
    }

    fun applyPlaybackInfo(
        info: PlayerInternal.PlaybackInfo, timelineChangeReason: Int, positionDiscontinuity: Boolean,
        discontinuityReason: Int, discontinuityPositionMs: Long, ignored: Int,
    ) {
        playbackInfo = info
        val snapshot = PlaybackSnapshot(M)
        send(PigeonHandler(snapshot, 0)::invoke)
        send(ChannelHandler2(snapshot, 0)::invoke)
    }

    fun currentPositionMs(): Long = if (pendingOperations > 0) maskingPositionMs else playbackInfo.currentPosition / 1000

    fun durationMs(): Long = period.durationUs / 1000

    /** Stops loading, and reports the playback's metrics and closes its session; the player then takes no more seeks. */
    fun release() {
        released = true
        period.released = true
        loader.shutdown()
        if (session == null) return
        val metricsBuilder = PlaybackMetrics.Builder()
        if (period.seekMap != null) metricsBuilder.setMediaDurationMillis(durationMs())
        TaskRunnable(13, metrics, metricsBuilder.build()).run()
        session.close()
    }

    private fun send(event: (Any?) -> Unit) = listeners.send { event(it) }

    companion object {
        const val STATE_IDLE = 1
        const val STATE_READY = 3
        const val DISCONTINUITY_REASON_SEEK = 1

        /** The metrics network types of the connection kinds' names. */
        private val NETWORK_TYPES = mapOf(
            "wifi" to NetworkEvent.NETWORK_TYPE_WIFI, "2g" to NetworkEvent.NETWORK_TYPE_2G, "3g" to NetworkEvent.NETWORK_TYPE_3G,
            "4g" to NetworkEvent.NETWORK_TYPE_4G, "5g" to NetworkEvent.NETWORK_TYPE_5G_SA,
        )
    }
}
