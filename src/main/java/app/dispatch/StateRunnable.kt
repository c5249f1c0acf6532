/*
 * Runs one of eight numbered kinds, 0–7, or a default that marks a camera use case inactive,
 * casting target and payload per branch. Kinds 4 and 5 start work that other runnables in this
 * package finish. Kind 5 posts ActionRunnable kind 8 so that notifyState can run. Kind 4 links
 * each acquired buffer future to ListenerRunnable kind 4 and CompletionRunnable kind 11. Kind 1
 * moves a WorkItem from pending to finished under the queue's lock and then releases finished
 * items.
 */
package app.dispatch

import android.hardware.camera2.CameraCaptureSession
import android.media.metrics.PlaybackErrorEvent
import android.util.Log
import app.events.Event
import app.events.EventHub
import app.indexing.IndexingScheduler
import app.safety.CrashShield
import app.tasks2.Logger
import app.work.WorkItem
import app.work.WorkQueue
import camera.session.StateCallbackAdapter
import camera.zoom.UseCaseRegistry
import camera2.CameraImpl
import concurrent.FutureAdapter
import concurrent.executors.CameraExecutors
import concurrent.futures.Futures
import media.audio.AudioSourceError
import media.buffers.BufferProvider
import media.encoder.EncoderCore
import media.metrics.MetricsReporter
import media.player.StateTransform
import media.recorder.VideoRecorder
import media.util.StateHolder
import java.util.Timer
import java.util.TimerTask

class StateRunnable(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            7 -> {
                val scheduler = target as IndexingScheduler
                val task: TimerTask = payload as IndexingScheduler.IndexingTask
                // Nothing is scheduled while CrashShield reports this class as disabled.
                if (!CrashShield.isDisabled(IndexingScheduler::class.java)) {
                    try {
                        try {
                            val previous = scheduler.timer
                            // The earlier timer is cancelled and currentTask cleared before a new
                            // Timer runs the task at once and then every 1000 ms. Plain exceptions
                            // are logged, and any other Throwable goes to CrashShield.
                            previous?.cancel()
                            scheduler.currentTask = null
                            val timer = Timer()
                            timer.scheduleAtFixedRate(task, 0L, 1000L)
                            scheduler.timer = timer
                        } catch (e: Exception) {
                            Log.e(IndexingScheduler.TAG, "Error scheduling indexing job", e)
                        }
                    } catch (e: Throwable) {
                        CrashShield.handle(e, IndexingScheduler::class.java)
                    }
                }
            }
            6 -> {
                val reporter = target as MetricsReporter
                val event = payload as PlaybackErrorEvent
                reporter.session.reportPlaybackErrorEvent(event)
            }
            5 -> {
                val holder = target as StateHolder
                val previous = holder.state
                val newState = (payload as StateTransform).transform(previous)
                // The new state is stored even if the handler's looper thread has died. In that
                // case only the follow-up ActionRunnable kind 8 is skipped.
                holder.state = newState
                val task = ActionRunnable(8, holder, newState)
                val handler = holder.handler
                if (handler.looper().thread.isAlive) {
                    handler.post(task)
                }
            }
            4 -> {
                val input = target as EncoderCore.BufferInput
                val current = input.state
                val receiver = payload as FutureAdapter.Completer<Any?>
                // When the input is ACTIVE, a buffer future is acquired and mirrored into
                // receiver. Cancelling receiver runs ListenerRunnable kind 4 on a direct executor.
                // The future stays in acquiredFutures until CompletionRunnable kind 11 removes it
                // on the encoder's executor.
                if (current == BufferProvider.State.ACTIVE) {
                    val encoder = input.`this$0`
                    val chunk = encoder.acquireBuffer()
                    Futures.propagate(chunk, receiver)
                    receiver.addCancellationListener(ListenerRunnable(4, input, chunk), CameraExecutors.direct())
                    input.acquiredFutures.add(chunk)
                    chunk.addListener(
                        CompletionRunnable(11, input, chunk),
                        encoder.executor
                    )
                } else if (current == BufferProvider.State.INACTIVE) {
                    receiver.setException(IllegalStateException("BufferProvider is not active."))
                } else {
                    receiver.setException(IllegalStateException("Unknown state: " + input.state))
                }
            }
            3 -> {
                val callback = target as VideoRecorder.AudioCallback
                val error = payload as Throwable
                Logger.d("Recorder", "Error occurred after audio source started.", error)
                // Every error is logged, but only an AudioSourceError is passed to the callback.
                if (error is AudioSourceError) {
                    callback.`val$a`.accept(error)
                }
            }
            2 -> {
                val event = payload as Event
                EventHub.dispatch(target as EventHub, event)
            }
            1 -> {
                val queue = target as WorkQueue
                val item = payload as WorkItem
                synchronized(queue) {
                    // saved is copied before item is added to finished, so it holds the items
                    // finished earlier. After item is released, each of those is released again,
                    // all while the queue lock is held.
                    val saved = HashSet(queue.finished)
                    queue.pending.remove(item)
                    queue.finished.add(item)
                    val step = item.step
                    val handle = step?.handle
                    // The step's key is dropped unless its handle is still active
                    if (step == null || handle == null || !handle.`val$a`.isActive()) {
                        val toClose = item.step
                        // A step with no key leaves keys untouched.
                        if (toClose?.key() != null) {
                            queue.keys.remove(item.step?.key())
                        }
                    }
                    queue.release(item)
                    for (other in saved) {
                        queue.release(other as WorkItem)
                    }
                }
            }
            0 -> {
                val adapter = target as StateCallbackAdapter
                adapter.callback.onClosed(payload as CameraCaptureSession)
            }
            else -> {
                val camera = target as CameraImpl
                val useCaseId = payload as String
                camera.debugLog("Use case " + useCaseId + " INACTIVE", null)
                val attachments = camera.useCaseRegistry.attachments
                // An unknown id skips the registry, but updateSessionConfig still runs. A known
                // entry is marked inactive and is removed only if it is no longer attached.
                if (attachments.containsKey(useCaseId)) {
                    val entry = attachments.get(useCaseId) as UseCaseRegistry.Entry
                    entry.active = false
                    if (!entry.attached) {
                        attachments.remove(useCaseId)
                    }
                }
                camera.updateSessionConfig()
            }
        }
    }
}
