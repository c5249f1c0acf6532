/*
 * Runs one deferred piece of work through run, where kind picks how target and argument are cast
 * and which branch runs. Most branches hand argument to a callback, observer or dispatcher held in
 * target. The longer branches do three jobs: update a Recorder as its video source changes state,
 * append an event to EventQueue and then flush or schedule a flush, and upload configuration only
 * when its hash has changed. Branches that touch analytics classes first check CrashShieldHandler,
 * and hand throwables raised inside their try blocks to it instead of throwing them.
 */
package app.tasks2

import android.graphics.Typeface
import android.media.ImageWriter
import android.media.metrics.PlaybackMetrics

import analytics.MetricsCollector
import androidx.camera.core.g_2
import appevents.AccessTokenAppId
import appevents.EventQueue
import appevents.EventsLogger
import appevents.FlushMode
import appevents.FlushTrigger
import appevents.LoggedEvent
import callbacks.ResultCallback
import cameraimpl.LiveState
import cameraimpl.Observable
import crashshield.CrashShieldHandler
import effects.Effect
import encoder.MediaEncoder
import errors.ParseError
import fonts.FontFetcher
import concurrent.FutureAdapter
import mediautil.CountdownHandler
import ondevice.EventProcessor
import ondevice.EventSender
import outcomes.Failure
import pipeline.CaptureNode
import playback.RendererEvents
import plugin.PluginCore
import reprocessing.ImageReleaseListener
import reprocessing.ReprocessingControl
import requests.JsonRequestHandler
import sdkutil.Hashing
import streaminfo.StreamState
import sync.ConfigUploader
import recording.Recorder
import recording.RecordingStates.State

import com.google.android.gms.tasks.TaskCompletionSource

import java.util.Objects
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import org.json.JSONException

class TaskRunnable(
    val kind: Int,
    val target: Any,
    val argument: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val snapshot = target as StateSnapshot

                val observer =
                    argument as   LiveState.Observer

                observer.onStateChanged(snapshot)
            }

            1 -> {
                val handler = target as JsonRequestHandler
                val error = argument as JSONException

                // The JSON failure is wrapped in a Failure that holds a ParseError and the
                // exception's message, which may be null.
                handler.callback.onComplete(
                    Failure(ParseError(), error.message)
                )
            }

2 -> {
    val appId = target as String
    val event = argument as LoggedEvent
    // The outer guard and catch are tied to EventProcessor and the inner ones to EventSender, so a
    // throwable is reported against the class whose block raised it.
    if (!CrashShieldHandler.isObjectCrashing(EventProcessor::class.java)) {
        try {
            // The single event is sent as a one-element list.
            val events = listOf(event)
            if (!CrashShieldHandler.isObjectCrashing(EventSender::class.java)) {
                try {
                    EventSender.send(
                        appId,
                        2,
                        events
                    )
                } catch (t: Throwable) {
                    CrashShieldHandler
                        .handleThrowable(t, EventSender::class.java)
                }
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(
                t,
                EventProcessor::class.java
            )
        }
    }
}
            3 -> {
                val ref = argument as Ref.ObjectRef<*>
                @Suppress("UNCHECKED_CAST")
                val callback =
                    target as ResultCallback<Any?>

                callback.onComplete(ref.element)
            }

            4 -> {
                val node = target as CaptureNode
                node.verifyThread()
                // A missing callback throws IllegalStateException; otherwise currentCallback is
                // read a second time and requireNonNull checks that second read.
                if (node.currentCallback() == null) {
                    throw IllegalStateException("One and only one callback is allowed.")
                } else {
                    val callback = node.currentCallback()
                    Objects.requireNonNull(callback)
                    // The cast throws if argument is not a CaptureResult.
                    callback!!.onResult(argument as CaptureResult)
                }
            }
            5 -> {
                val dispatcher = target as RendererEvents.Dispatcher
                dispatcher.dispatch(argument as Effect)
            }
6 -> {
    val listener = target as ImageReleaseListener
    listener.onImageReleased(argument as ImageWriter)
}

            7 -> {
                val rec = target as Recorder
                // The previous state is read before it is overwritten, so the branch can tell a
                // real transition from a repeat.
                val oldState = rec.sourceState
                val s = argument as State
                // The new state is stored even when it is unchanged, before any transition
                // handling.
                rec.sourceState = s

                if (oldState != s) {
                    DebugLog.debug("Recorder", "Video source has transitioned to state: $s")
                    if (s == State.INACTIVE) {
                        // Without an active recording the recorder is reset; otherwise the current recording is finalized.
                        if (rec.activeRecording == null) {
                            val deadline = rec.sourceDeadline
                            if (deadline != null) {
                                // The done flag makes the deadline cancel happen once; its future
                                // is cancelled without interrupting and then cleared.
                                if (!deadline.done) {
                                    deadline.done = true
                                    val f = deadline.future
                                    if (f != null) {
                                        f.cancel(false)
                                        deadline.future = null
                                    }
                                }
                                // sourceDeadline is cleared whether or not it was already done,
                                // before the recorder is reset.
                                rec.sourceDeadline = null
                            }
                            rec.reset(false)
                        } else {
                            // The inactive flag is set first; finalizing is skipped when no
                            // recording is in progress or it is already finalized.
                            rec.sourceWentInactive = true
                            if (rec.inProgressRecording != null && !rec.inProgressRecording!!.isFinalized()) {
                                rec.finalizeRecording(
                                    rec.inProgressRecording,
                                    4,
                                    null
                                )
                            }
                        }
                    } else if (s == State.ACTIVE_NON_STREAMING) {
                        // The encoder is stopped only when this call actually cancelled
                        // sourceTimeout; if the timeout had already run or been cancelled, cancel
                        // returns false and the encoder is left alone.
                        val future = rec.sourceTimeout
                        if (future != null && future.cancel(false)) {
                            val encoder = rec.videoEncoder
                            if (encoder != null) {
                                Recorder.stopEncoder(encoder)
                            }
                        }
                    }
                } else {
                    DebugLog.debug("Recorder", "Video source transitions to the same state: $s")
                }
            }

            8 -> {
                val callback = target as FontFetcher.Callback
                callback.deliver(argument as Typeface)
            }

            12 -> {
                val event = argument as LoggedEvent

                val tokenKey = target as AccessTokenAppId

                if (!CrashShieldHandler.isObjectCrashing(EventQueue::class.java)) {
                    try {
                        val collection = EventQueue.pendingEvents

                        synchronized(collection) {
                            // Appending under the lock on pendingEvents keeps concurrent appends
                            // consistent; if no session list exists for the key, the event is not
                            // added.
                            val sessionEvents = collection.getSessionEvents(tokenKey)
                            sessionEvents?.add(event)
                        }

                        // In any mode but EXPLICIT_ONLY, a count above flushThreshold flushes at
                        // once; with a threshold of 100, the 101st pending event triggers it.
                        // Otherwise a flush is scheduled 15 seconds out unless one is already
                        // pending, and this still happens in EXPLICIT_ONLY mode.
                        if (EventsLogger.getFlushMode() != FlushMode.EXPLICIT_ONLY && EventQueue.pendingEvents
                                .eventCount() > EventQueue.flushThreshold
                        ) {
                            EventQueue.flush(FlushTrigger.EVENT_THRESHOLD)
                        } else if (EventQueue.scheduledFlush == null) {
                            EventQueue.scheduledFlush = EventQueue.executor
                                .schedule(
                                    EventQueue.flushRunnable,
                                    15,
                                    TimeUnit.SECONDS
                                )
                        }
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, EventQueue::class.java)
                    }
                }
                return
            }

            13 -> {
                val param = argument as PlaybackMetrics
                val metrics = target as MetricsCollector
                metrics.playbackSession.reportPlaybackMetrics(param)

            }

            9 -> {
                val encoder = target as MediaEncoder
                encoder.acquisitionCompleters.remove(argument as FutureAdapter.Completer<*>)
            }

            10 -> {
                val observer = target as Observable.Observer
                observer.onNewData(argument as StreamState.Value)
            }

            11 -> {
                val counter = target as CountdownHandler
                // Each run decrements remaining, and complete is called only on the run that
                // reaches exactly 0. For example, remaining 2 needs two runs, the second of which
                // completes; a start at 0 goes to -1 and complete is not called.
                val countdown = counter.remaining - 1
                counter.remaining = countdown
                if (countdown == 0) {
                    counter.complete(argument)
                }
            }

            14 -> {
                val id = target as String
                val uploader = argument as ConfigUploader
                if (!CrashShieldHandler.isObjectCrashing(ConfigUploader::class.java)) {
                    try {
                        // The MD5 of the id's UTF-8 bytes stands for what was last uploaded;
                        // Hashing may return null, and a null hash always counts as a change.
                        val md5Hex = Hashing.hash("MD5", id.toByteArray(Charsets.UTF_8))

                        val accessToken = com.facebook.a_2.b_2.b()

                        val isChecksumReset = md5Hex == null || !md5Hex.equals(uploader.lastHash)
                        // For example, if lastHash equals the new hash nothing is sent; any
                        // difference builds the request and sends it along with the new hash.
                        if (isChecksumReset) {
                            val values = ConfigUploader.Requests.build(id, accessToken, com.facebook.e_2.b())
                            uploader.send(values, md5Hex)
                        }
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, ConfigUploader::class.java)
                    }
                }
            }
15 -> {
    (target as g_2).c()
    val pending = argument as ReprocessingControl.WriterHolder
    // isActive is cleared before the writer is closed, and a null imageWriter is skipped.
    pending.isActive.set(false)


        pending.imageWriter?.close()

}



            else -> {
                // Any kind not matched above disposes the PluginCore, clears the shared cache,
                // then completes the task with null. An Exception from either step completes it
                // exceptionally instead, while other Throwables propagate out of run.
                @Suppress("UNCHECKED_CAST")
                val completion = argument as TaskCompletionSource<Any?>
                val core = target as PluginCore
                try {
                    core.dispose()
                    PluginCore.cache.clear()
                    completion.setResult(null)
                } catch (ex: java.lang.Exception) {
                    completion.setException(ex)
                }
            }
        }
    }
}
