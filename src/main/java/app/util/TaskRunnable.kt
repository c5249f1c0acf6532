/*
 * Runs one deferred action on target, where mode picks the action and the type that target is cast
 * to, so a target of the wrong type throws ClassCastException. Several modes just forward to one
 * call on the target. Mode 6 handles a recorder's pending recording in two phases: it decides what
 * to do while holding recorder.lock, then starts or finalizes after releasing it. The last branch
 * checks a stored hover event before passing it on.
 */
package app.util

import actions.VoidAction
import android.view.MotionEvent
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.a_2
import androidx.media3.exoplayer.rtsp.f_2
import callbacks.ActionCallback
import com.reactnativestripesdk.CardFieldView
import app.tasks2.Logger
import recording.Recorder
import recording.RecordingResult
import recording.RecordingStates
import resources.Resource
import snapshot.SnapshotHost
import java.util.concurrent.ScheduledFuture

/** Runs one of several deferred actions on [target], selected by [mode]. */
class TaskRunnable(val target: Any, val mode: Int) : Runnable {
    /**
     * The mode is fixed at construction, so an instance takes the same branch every time it runs.
     */
    override fun run() {
        when (mode) {
            0 -> f_2.b(target as f_2)
            // Passing true lets cancel interrupt the task if it is already running.
            1 -> (target as ScheduledFuture<*>).cancel(true)
            2 -> (target as ActionCallback).invoke()
            // A new exception is built on every run, so each listener call receives its own
            // instance.
            3 -> ((target as SnapshotHost.ErrorListener).onError(Exception("Failed to snapshot: OpenGLRenderer not ready.")))
            4 -> (target as VoidAction).invoke()
            5 -> CardFieldView.c(target as CardFieldView)
            6 -> {
                val recorder = (target as Recorder)
                var pendingSession: Recorder.PendingSession? = null
                var recordingResult: RecordingResult? = null
                var paused = false
                var errorCode = 0
                // Only state reads and field updates happen inside the lock, and the outcome is
                // kept in the local variables so the start or finalize call runs without holding
                // recorder.lock.
                synchronized(recorder.lock) {
                    Logger.debug("Recorder", "tryServicePendingRecording on state: " + recorder.state)
                    val ordinal = recorder.state.ordinal
                    when (ordinal) {
                        // Pending recordings are only serviced in the states with ordinals 1 and 2
                        1, 2 -> {
                            // paused is true only for the state with ordinal 2.
                            paused = ordinal != 1
                            // When the source is inactive, the pending recording is taken and
                            // cleared here, then finalized below with error code 4 instead of
                            // being started.
                            if (recorder.sourceState == RecordingStates.State.INACTIVE) {
                                recordingResult = recorder.pendingRecording
                                recorder.pendingRecording = null
                                recorder.refreshState()
                                errorCode = 4
                            } else if (recorder.activeRecording == null && !recorder.needsReset) {
                                // A session is created only when a pending config exists;
                                // otherwise both locals stay null and nothing runs after the lock.
                                if (recorder.pendingConfig != null) {
                                    pendingSession = recorder.createPendingSession(recorder.state)
                                }
                            } else {
                                Logger.warn("Recorder", "PendingRecording is not handled, active recording = " + recorder.activeRecording + ", need reset flag = " + recorder.needsReset)
                            }
                        }
                        else -> {}
                    }
                }
                (pendingSession)?.also {
                    // At most one of pendingSession and recordingResult is set, so only one of these
                    // calls runs.
                    recorder.startSession(it, paused)
                } ?: (recordingResult)?.also {
                    // Runs only when no session was created, which means the inactive-source case
                    // that also set errorCode to 4.
                    recorder.finalizePending(it, errorCode)
                }
            }
            7 -> target as Resource
            8 -> (target as Toolbar).m()
            else -> {
                (target as a_2).O0 = false
                // The !! throws NullPointerException when no event is stored, and a stored event
                // that is not a hover exit makes the check below throw before J is called.
                val event = (target).I0!!
                if (event.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                target.J(event)
            }
        }
    }
}
