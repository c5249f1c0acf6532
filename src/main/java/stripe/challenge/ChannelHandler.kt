/*
 * Implements many single-method interfaces in one class, with mode selecting behaviour only inside
 * apply(); the other interface methods ignore mode. The secondary constructors discard their
 * arguments and just fix mode to 4, 16, 14 or 15. The callback given to the primary constructor is
 * passed to FailureReporter whenever reply() reports a failure. The companion functions are
 * standalone helpers that use no instance state.
 */
package stripe.challenge

import android.database.sqlite.SQLiteDatabase
import app.failures.FailureReporter
import channel.ChannelErrors
import com.google.android.gms.internal.mlkit_common.zzay
import config.ConfigSource
import decoding.DecoderStats
import defaults.Defaults
import functions.Mapper
import geometry.Area
import geometry.Position
import inject.Provider
import listeners.ListenerSet
import mappers.RowMapper
import media.PlaybackParams
import media.PlaybackState
import media.TrackFormat
import messaging.MessageChannel
import modules.Module
import motion.Interpolation
import nodes.NodeUpdater
import options.RequestOptions
import playback.PlaybackListener
import records.Record
import reflect.InstanceFactory
import safety.CrashGuard
import settings.FeatureGate
import state.GroupWriter
import state.Recorder
import storage.EventStore
import text.InclusionRule
import tracking.Tracker
import values.Converter
import webview.ResultDispatcher
import webview.WebViewError

class ChannelHandler(@JvmField val mode: Int, private val callback: (Any?) -> Any? = {}) :
    InclusionRule,
    Mapper,
    MessageChannel.Reply<Any?>,
    EventStore.Query,
    InstanceFactory,
    Provider,
    ConfigSource,
    FeatureGate.Callback,
    Interpolation,
    ListenerSet.Event<PlaybackListener> {

    // The module argument is dropped; only the resulting mode 4 matters, and apply() handles it in
    // its default branch.
    constructor(module: Module?) : this(4)

    constructor(eventInfo: PlaybackListener.EventInfo?, format: TrackFormat?, stats: DecoderStats?) : this(16)

    constructor(eventInfo: PlaybackListener.EventInfo?, state: PlaybackState?, value: Int) : this(14)

    constructor(eventInfo: PlaybackListener.EventInfo?, params: PlaybackParams?) : this(15)

    // Identity interpolation: an input of 0.25 returns 0.25.
    override fun transform(value: Float): Float = value

    override fun apply(input: Any?): Any? {
        // Mode 2 converts a Record's value; every other mode, including 4, 14, 15 and 16, treats
        // the input as a database and returns the distinct transport contexts that have at least
        // one event, each row mapped by RowMapper(2).
        return when (mode) {
            2 -> Converter.convert((input as Record).value)
            else -> EventStore.readCursor(
                (input as SQLiteDatabase).rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>()
                ),
                RowMapper(2)
            ) as List<*>
        }
    }

    // True when the center of the given bounds lies inside the area.
    override fun isIncluded(bounds: Area, area: Area): Boolean {
        // Left and top edges are inclusive, right and bottom exclusive: for an area spanning x 0
        // to 10, a center at x 0 is included and one at x 10 is not.
        val center = bounds.center()
        return Position.x(center) >= area.left && Position.x(center) < area.right &&
            Position.y(center) >= area.top && Position.y(center) < area.bottom
    }

    override fun reply(reply: Any?) {
        // A list of two or more elements is an error reply to report, a shorter list counts as
        // success and returns silently, and anything that is not a list, null included, means the
        // channel could not be reached.
        if (reply is List<*>) {
            if (reply.size > 1) {
                val code = reply[0] as String
                val message = reply[1] as String
                val details = reply[2] as String?
                FailureReporter.report(WebViewError(code, message, details), "WebView", callback)
                return
            }
            return
        }
        FailureReporter.report(ChannelErrors.create(
            "channel-error",
            "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebView.onScrollChanged'.",
            ""
        ), "WebView", callback)
    }

    // Defaults.current is read on each call, so later changes to it are seen by callers.
    override fun get(): Any? = Defaults.current

    override fun onCompleted(enabled: Boolean) {
        // Tracker is started only when enabled is true and CrashGuard has not disabled Tracker; a
        // false flag does nothing.
        if (enabled) {
            if (!CrashGuard.isDisabled(Tracker::class.java)) {
                try {
                    Tracker.enabled = true
                    Tracker.start()
                    return
                } catch (e: Throwable) {
                    // Any Throwable from enabling or starting is routed to CrashGuard rather than
                    // thrown to the caller.
                    CrashGuard.handle(e, Tracker::class.java)
                    return
                }
            }
        }
    }

    // Deliberately empty event, so notifying listeners with it has no effect.
    override fun invoke(listener: PlaybackListener) = Unit

    // Each call returns a fresh, empty list.
    override fun create(): Any = ArrayList<Any?>()

    companion object {
        @JvmStatic
        fun buildOptions(config: Int, builder: RequestOptions.Builder): RequestOptions {
            // The config value is turned into a settings object that is attached to the builder
            // before build() is called.
            val settings = zzay()
            settings.zza(config)
            builder.setConfig(settings.zzb())
            return builder.build()
        }

        @JvmStatic
        fun groupValue(key: Int, recorder: Recorder, flag: Boolean): Any? {
            // The flag is set before the group starts, so the value read from current() reflects
            // that flag.
            recorder.setFlag(flag)
            recorder.startGroup(key)
            return recorder.current()
        }

        @JvmStatic
        fun writeGroup(key: Int, writer: GroupWriter, slot: Int, updater: NodeUpdater?) {
            // The group is begun before the slot write, so the write lands inside the group for
            // key.
            writer.begin(key)
            writer.write(slot, updater)
        }

        @JvmStatic
        fun reportFailure(code: String?, message: String?, details: String?, channelName: String?, callback: Any?) {
            // The error is wrapped in Result.failure and handed to the dispatcher for the named
            // channel and callback.
            ResultDispatcher.deliver(channelName, callback, Result.failure<Any?>(WebViewError(code, message, details)))
        }
    }
}
