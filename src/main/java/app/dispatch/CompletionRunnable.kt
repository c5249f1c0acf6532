/*
 * Runs one of sixteen numbered kinds, 0–15, or a default branch that finishes closing a capture
 * session, with target and payload cast per branch. The branches complete or tear down work: they
 * settle completers and task sources, release latches, advance a queue, apply player updates and
 * close capture sessions. Kind 11 is the listener that StateRunnable kind 4 attaches to each
 * acquired buffer future. Kind 12 waits until a counter of outstanding player operations reaches
 * zero before it applies an update. Several branches use finally, so a latch or a queue still
 * moves on when the wrapped work throws.
 */
package app.dispatch

import android.hardware.camera2.CameraCaptureSession
import android.view.Surface
import app.async.AsyncTasks
import app.bridge.ResultRelay
import app.callbacks.ResultCallback
import app.channel.PendingReply
import app.collections.CollectionUtils
import app.firebase.AppOptions
import app.functions.ResultConsumer
import app.pigeon.FirebaseCorePlugin
import app.queue.TaskQueue
import app.reporting.ErrorReportBuffer
import app.results.ResultValue
import app.tasks2.Logger
import app.tasks2.SurfaceResult
import camera.session.StateCallbackAdapter
import camera.zoom.SessionConfig
import camera2.CaptureSessionCompat
import camera2.SyncCaptureSession
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture
import concurrent.futures.FutureChain
import credentials.create.CreateOperation
import credentials.errors.CredentialError
import credentials.errors.kinds.GenericKind
import credentials.fetch.FetchOperation
import credentials.results.CreateResult
import media.audio.AudioSource
import media.common.Timeline
import media.encoder.EncoderCore
import media.encoder.EncoderInput
import media.extractor.SeekMap
import media.player.ConcatenatedTimeline
import media.player.PlayerCore
import media.player.PlayerInternal
import media.source.ProgressivePeriod
import media.tasks.LoadTask
import media.util.Checks
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException

class CompletionRunnable(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            9 -> {
                val source = target as AudioSource
                // Ordinals 0 and 1 install the new provider, skipping the call when it is the same
                // instance (a reference comparison). Ordinal 2 throws AssertionError. Any other
                // ordinal leaves the source untouched.
                val ordinal = source.state.ordinal
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal == 2) {
                        throw AssertionError("AudioSource is released")
                    }
                } else {
                    val current = source.provider
                    val provider = payload as EncoderInput.Provider
                    if (current !== provider) {
                        source.setProvider(provider)
                    }
                }
            }
            5 -> {
                val operation = target as CreateOperation
                (payload as CreateResult).let { res -> operation.resultReceiver().send(res) }
            }
            8 -> {
                val owner = target as PendingReply
                owner.result.success(payload)
            }
            0 -> {
                val adapter = target as StateCallbackAdapter
                val session = payload as CameraCaptureSession
                adapter.callback.onConfigured(session)
            }
            7 -> {
                val callable = target as Callable<Any?>
                val completer = (payload as AsyncTasks.Completion).`this$0`
                // Only Exception subclasses become completer.fail. An Error thrown by the callable
                // escapes run.
                try {
                    completer.complete(callable.call())
                } catch (t: Exception) {
                    completer.fail(t)
                }
            }
            6 -> {
                val task = target as LoadTask
                val latch = payload as CountDownLatch
                // countDown sits in finally, so a thread waiting on the latch is released even
                // when task.run throws. The exception still propagates afterwards.
                try {
                    task.run()
                } finally {
                    latch.countDown()
                }
            }
            4 -> {
                val period = target as ProgressivePeriod
                val seekMap = payload as SeekMap
                period.setSeekMap(seekMap)
            }
            3 -> {
                val operation = target as FetchOperation
                // The throwable's message, which may be null, becomes the text of a GenericKind
                // credential error.
                operation.callback.onError(CredentialError(GenericKind(), (payload as Throwable).message))
            }
            10 -> {
                val runnable = payload as Runnable
                val worker = target as TaskQueue.Worker
                // scheduleNext runs in finally, so the worker moves on to its next task even if
                // this one throws.
                try {
                    runnable.run()
                } finally {
                    worker.scheduleNext()
                }
            }
            2 -> {
                val surface = payload as Surface
                // The surface is wrapped with code 2. RequestRunnable kind 4 wraps a surface with
                // code 3 for the same consumer type.
                val result = SurfaceResult(2, surface)
                (target as ResultConsumer).accept(result)
            }
            1 -> {
                val plugin = target as FirebaseCorePlugin
                val taskCompletionSource = payload as TaskCompletionSource<Any?>
                try {
                    val opts = AppOptions.fromResource(plugin.context)
                    // A null options result is reported as an explicit exception, not a null
                    // success. Otherwise the options are converted before completion.
                    if (opts == null) {
                        taskCompletionSource.setException(
                            Exception("Failed to load FirebaseOptions from resource. Check that you have defined values.xml correctly.")
                        )
                    } else {
                        taskCompletionSource.setResult(FirebaseCorePlugin.toPigeonOptions(opts))
                    }
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }
            14 -> {
                val future = target as FutureChain<*>
                val callback = payload as ResultCallback
                try {
                    // future.get blocks until the chain finishes. Interruption and execution
                    // failures both go to deliverError.
                    val result = future.get() as ResultValue
                    ResultRelay.deliverResult(result, callback)
                } catch (e: InterruptedException) {
                    ResultRelay.deliverError(e, callback)
                } catch (e: ExecutionException) {
                    ResultRelay.deliverError(e, callback)
                }
            }
            11 -> {
                val owner = target as EncoderCore.BufferInput
                val fut = payload as ListenableFuture<*>
                // StateRunnable kind 4 adds each acquired buffer future to acquiredFutures and
                // registers this branch as its listener, so the future leaves the set once it
                // completes.
                owner.acquiredFutures.remove(fut)
            }
            12 -> {
                // Applies a playback info update once all pending operations are acknowledged
                val player = target as PlayerCore
                val info = payload as PlayerInternal.InfoUpdate
                // Acks add up across updates. For example, pendingOperations 3 with operationAcks
                // 2 leaves 1, so nothing is applied. A later update acking 1 brings it to 0 and
                // that update is applied. A discontinuity flagged by any update is remembered, and
                // each new reason overwrites the earlier one.
                player.pendingOperations -= info.operationAcks
                val numCompleted = player.pendingOperations
                if (info.positionDiscontinuity) {
                    player.discontinuityReason = info.discontinuityReason
                    player.hasDiscontinuity = true
                }
                if (numCompleted == 0) {
                    val timeline = info.playbackState.timeline
                    // When the timeline goes from non-empty to empty, maskingIndex is reset to -1
                    // and maskingPositionMs to 0.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingIndex = -1
                        player.maskingPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        // A non-empty timeline must be a ConcatenatedTimeline with as many
                        // children as there are holders, or checkState fails. Each child is given
                        // to the holder at the same index.
                        val list = Arrays.asList(*(timeline as ConcatenatedTimeline).timelines)
                        Checks.checkState(list.size == player.holders.size)
                        for (i in 0 until list.size) {
                            (player.holders[i] as PlayerCore.Holder).timeline = list[i] as Timeline
                        }
                    }
                    var positionDiscontinuity = true
                    // -9223372036854775807, one above Long.MIN_VALUE, is the value passed on when
                    // no discontinuity position is computed.
                    var discontinuityPositionMs: Long = -9223372036854775807L
                    if (player.hasDiscontinuity) {
                        // A remembered discontinuity is dropped when the new state keeps the same
                        // period id and its start position equals the current position.
                        if (info.playbackState.periodId.equals(player.playbackInfo.periodId) &&
                            info.playbackState.startPosition == player.playbackInfo.currentPosition
                        ) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            // For a non-ad period in a non-empty timeline, the period is looked up
                            // into the shared scratchPeriod and its positionInWindowUs is added to
                            // the start. For example, start 2000000 plus offset 500000 gives
                            // 2500000. Otherwise the start position is used unchanged.
                            discontinuityPositionMs = if (!timeline.isEmpty() && !info.playbackState.periodId.isAd()) {
                                val state = info.playbackState
                                val periodId = state.periodId
                                val startPosition = state.startPosition
                                val timelinePeriod = player.scratchPeriod
                                timeline.getPeriodByUid(periodId.uid, timelinePeriod)
                                startPosition + timelinePeriod.positionInWindowUs
                            } else {
                                info.playbackState.startPosition
                            }
                        }
                    } else {
                        discontinuityPositionMs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    // The flag is cleared before applying, so the next batch starts fresh. The
                    // last recorded discontinuityReason is passed either way.
                    player.hasDiscontinuity = false
                    player.applyPlaybackInfo(info.playbackState, 1, positionDiscontinuity, player.discontinuityReason, discontinuityPositionMs, -1)
                }
            }
            13 -> {
                val list = payload as List<String>
                val excluded = ErrorReportBuffer.excludedCodes
                val code = target as Int?
                if (!CollectionUtils.contains(excluded, code) && CollectionUtils.contains(ErrorReportBuffer.includedCodes, code)) {
                    // Below 5 attempts, the list is put at the front of the queue and attempts
                    // grows. At 5 the queue is cleared and attempts returns to 0. For example,
                    // attempts 4 prepends and becomes 5, and the next call clears the queue.
                    if (ErrorReportBuffer.attempts >= 5) {
                        ErrorReportBuffer.queued().clear()
                        ErrorReportBuffer.attempts = 0
                    } else {
                        ErrorReportBuffer.queued().addAll(0, list)
                        ErrorReportBuffer.attempts++
                    }
                }
            }
            15 -> {
                val config = payload as SessionConfig
                (target as SessionConfig.Listener).onConfig(config)
            }
            else -> {
                val captureSession = target as SyncCaptureSession
                val holder = payload as CaptureSessionCompat
                val repository = captureSession.repository
                // The session leaves both the creating and the open collections under the
                // repository lock, before any close callback runs.
                synchronized(repository.lock) {
                    repository.creatingSessions.remove(captureSession)
                    repository.openSessions.remove(captureSession)
                }
                captureSession.onClosedInternal(holder)
                // The external onSessionClosed fires only when sessionCompat is set. Otherwise a
                // warning is logged, and onClosedInternal is the only close handling that ran.
                if (captureSession.sessionCompat != null) {
                    Objects.requireNonNull(captureSession.stateCallback)
                    captureSession.stateCallback.onSessionClosed(holder)
                } else {
                    Logger.warn(
                        "SyncCaptureSessionBase",
                        "[" + captureSession +
                            "] Cannot call onClosed() when the CameraCaptureSession is not correctly configured."
                    )
                }
            }
        }
    }
}
