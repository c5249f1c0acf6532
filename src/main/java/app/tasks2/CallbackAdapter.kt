/*
 * Implements several callback interfaces in one class. The value of kind is set directly or by a
 * secondary constructor, but none of the interface methods read it; each works only from its own
 * arguments, and the channel reply also hands its outcome to callback. The companion object groups
 * static helpers for strings, logging, binder reading, channel errors and a non-null parameter
 * check. initOnce starts monitoring and fixed-delay
 * sampling at most once, guarded by a class lock and MonitorStarter.started.
 */
package app.tasks2

import analytics.PlaybackEventListener
import app.callbacks.PigeonError
import app.failures.FailureReporter
import app.fields.TextBuilders
import bridge.BridgeHost
import channels.MessageChannel
import components.RegistrarProcessor
import crashshield.CrashShieldHandler
import functions.Mapper
import mediautil.Listeners
import mediautil.MediaLog
import monitoring.MonitorStarter
import monitoring.SamplingScheduler
import platform.ContextValueExtractor
import plugins.PluginHolder
import remote.RemoteHandle
import sdkutil.FeatureChecker

import android.content.Context
import android.content.pm.PackageManager
import android.os.Parcel

import com.google.firebase.components.ComponentRegistrar

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Intrinsics

class CallbackAdapter(val kind: Int, private val callback: (Any?) -> Any? = {}) :
    RegistrarProcessor, Mapper.Function, MessageChannel.Reply, ContextValueExtractor, FeatureChecker.Callback, Listeners.Event {

    /**
     * Each secondary constructor fixes kind by the shape of its arguments: 7 for a BridgeHost, and
     * 14, 15 or 13 for the three EventTime forms.
     */
    constructor(host: BridgeHost) : this(7)

    constructor(eventTime: PlaybackEventListener.EventTime, value: Long) : this(14)

    constructor(eventTime: PlaybackEventListener.EventTime, value: String) : this(15)

    constructor(eventTime: PlaybackEventListener.EventTime, flag: Boolean, index: Int) : this(13)

    /**
     * Features are tested in a fixed order, so a device reporting both television and watch yields
     * "tv", and a device reporting none of the four yields an empty string.
     */
    override fun detectDeviceType(context: Context): String {
        return when {
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION) -> "tv"
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH) -> "watch"
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE) -> "auto"
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_EMBEDDED) -> "embedded"
            else -> ""
        }
    }

    override fun getComponents(registrar: ComponentRegistrar): List<*> {
        return registrar.components
    }

    /**
     * Returns the simple class name of the holder's plugin; for an anonymous class that name is an
     * empty string.
     */
    override fun apply(o: Any?): Any {
        val holder = o as PluginHolder
        return holder.plugin().javaClass.simpleName
    }

    override fun invoke(o: Any?) {
        // Every kind only requires a non-null listener of this type.
        val listener = o as PlaybackEventListener
    }

    /**
     * A list reply with more than one element is read as an error code, message and details, an
     * empty or one-element list counts as success, and any non-list reply is treated as a failure
     * to reach the channel; the outcome goes to callback.
     */
    override fun handleChannelMessage(reply: Any?) {
        if (reply is List<*>) {
            if (reply.size > 1) {
                val code = reply.get(0) as String
                val message = reply.get(1) as String
                val details = reply.get(2) as String?

                FailureReporter.report(PigeonError(code, message, details), "WebViewClient", callback)
            } else {
                callback(Wf.n_2(Unit))
            }
        } else {
            val code = "channel-error"
            val message = "Unable to establish connection on channel: " +
                    "'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError'." +
                    ""

            FailureReporter.report(PigeonError(code, message, ""), "WebViewClient", callback)
        }
    }


    companion object {
        @JvmStatic
        fun appendIntAndString(
            value: Int,
            text: String?,
            builder: StringBuilder
        ): String {
            // The caller's builder is mutated, and the result is its whole content, not just the
            // two appended parts; a null text appends "null".
            builder.append(value)
            builder.append(text)
            return builder.toString()
        }


        @JvmStatic
        fun concatWithIndex(idx: Int, base: String, suffix: String): String {
            // For example, idx 3 with base "a" and suffix "b" gives "a3b".
            return StringBuilder(base).append(idx).append(suffix).toString()
        }


        @JvmStatic
        fun logErrorMessage(prefix: String, text: String, tag: String?) {
            // The tag may be null and is passed to MediaLog as given.
            MediaLog.error(tag, StringBuilder().append(prefix).append(text).toString())
        }

        @JvmStatic
        fun concat(a: String, b: String): String = a + b

        // Reads a binder from the parcel and recycles the parcel.
        @JvmStatic
        fun readCallbackBinder(parcel: Parcel): RemoteHandle {
            // The binder is read before recycle, because the parcel must not be used once it is
            // recycled.
            val binder = parcel.readStrongBinder()
            val callback = RemoteHandle.Stub.asInterface(binder)
            parcel.recycle()
            return callback
        }

        @JvmStatic
        fun reportChannelError(code: String, message: String, details: String?) {
            Result.failure<Unit>(PigeonError(code, message, details))
        }

        // Throws the non-null parameter error naming the calling method when flag is 0.
        @JvmStatic
        fun throwIfMissing(flag: Int, parameterName: String) {
            if (flag == 0) {
                val stackTrace = Thread.currentThread().stackTrace
                val intrinsicsName = Intrinsics::class.java.name
                var index = 0
                // The first loop stops at this helper or the first Intrinsics frame, and the
                // second skips the whole run of helper and Intrinsics frames, so element is the
                // first frame after that run and supplies the class and method named in the
                // message, whether Intrinsics or ordinary code called the helper.
                while (stackTrace[index].className != intrinsicsName && stackTrace[index].methodName != "throwIfMissing") {
                    index++
                }
                while (stackTrace[index].className == intrinsicsName || stackTrace[index].methodName == "throwIfMissing") {
                    index++
                }
                val element = stackTrace[index]
                val message = TextBuilders.join(
                    "Parameter specified as non-null is null: method ", element.className, ".",
                    element.methodName, ", parameter "
                ).append(parameterName).toString()
                val error = NullPointerException(message)
                // Frames belonging to Intrinsics are trimmed from the error's stack trace, so the
                // trace begins outside Intrinsics.
                error.stackTrace = error.stackTrace.let { it.copyOfRange(it.indexOfLast { f -> f.className == intrinsicsName } + 1, it.size) }
                throw error
            }
        }

    }



    override fun initOnce(enabled: Boolean) {
        if (!enabled) return
        // Locking on MonitorStarter's class serializes concurrent callers; a crashing flag returns
        // before started is touched.
        synchronized(MonitorStarter::class.java) {
            if (CrashShieldHandler.isObjectCrashing(MonitorStarter::class.java)) return
            try {
                // started is set before anything is enabled, so a throwable later in this block
                // still leaves it true and later calls return here without retrying.
                if (MonitorStarter.started.getAndSet(true)) return

                if (com.facebook.o_2.c()) {
                    MonitorStarter.enable()
                }

                if (!CrashShieldHandler.isObjectCrashing(SamplingScheduler::class.java)) {
                    try {
                        // Runs SamplingScheduler.task with no initial delay, then waits 500 ms
                        // between the end of one run and the start of the next.
                        SamplingScheduler.executor.scheduleWithFixedDelay(
                            SamplingScheduler.task,
                            0,
                            500,
                            TimeUnit.MILLISECONDS
                        )
                    } catch (t: Throwable) {
                        // A scheduling failure is reported against SamplingScheduler only; the
                        // outer catch is not reached, and started stays true.
                        CrashShieldHandler.handleThrowable(t, SamplingScheduler::class.java)
                    }
                }
            } catch (t: Throwable) {
                CrashShieldHandler.handleThrowable(t, MonitorStarter::class.java)
            }
        }
    }
}
