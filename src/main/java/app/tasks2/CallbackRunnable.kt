/*
 * Runs one of eight actions on a single target, chosen by kind and cast to the type each branch
 * needs. Kind 1 scans the current activity's clickable views and attaches click listeners,
 * protected by CrashGuard. Kind 4 logs a streaming timeout for a recording source and, on devices
 * with a known quirk, deactivates its encoder surface. Kind 6 marks a session expired once it has
 * been idle long enough.
 */
package app.tasks2

import actions.VoidAction
import android.app.Activity
import androidx.camera.video.internal.compat.quirk.DeactivateEncoderSurfaceBeforeStopEncoderQuirk
import clicktracking.ClickListenerAttacher
import clicktracking.ClickableViewScanner
import clicktracking.ViewUtils
import events.EventDispatcher
import guard.CrashGuard
import handlers.HandlerRegistry
import hierarchy.ViewHierarchy
import media.RecordingSource
import privacy.SensitiveData
import quirks.DeviceQuirkRegistry
import recording.RecordingController
import session.SessionTimer

class CallbackRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as CameraRequestBuilder).processNext()
            1 -> {
                val scanner = target as ClickableViewScanner
                // When CrashGuard already marks the scanner class as crashing, the whole scan is
                // skipped.
                if (CrashGuard.isCrashing(ClickableViewScanner::class.java)) {
                    return
                }
                try {
                    val activityRef = scanner.activityRef
                    try {
                        // Either get() may return null; then no view is visited.
                        val rootView = ViewHierarchy.getRootView(activityRef.get() as Activity?)
                        val activity = activityRef.get() as Activity?
                        if (rootView != null && activity != null) {
                            for (view in ViewUtils.findClickableViews(rootView)) {
                                // Sensitive views never get a listener.
                                if (SensitiveData.isSensitiveView(view)) {
                                    continue
                                }
                                val text = ViewUtils.getTextOfView(view)
                                // Only text of 1 to 300 characters qualifies: empty text or 301
                                // characters is skipped.
                                if (text.length > 0 && text.length <= 300) {
                                    ClickListenerAttacher.Companion.attachListener(
                                        view,
                                        rootView,
                                        activity.localClassName,
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // a failed scan is skipped
                    }
                } catch (th: Throwable) {
                    // Ordinary exceptions are swallowed by the inner catch; other throwables are
                    // reported here under the scanner class.
                    CrashGuard.handleThrowable(th, ClickableViewScanner::class.java)
                }
            }
            2 -> {
                val handlers = (target as HandlerRegistry).handlers
                // A null handler map means nothing is dispatched.
                if (handlers != null) {
                    for (handler in handlers.values) {
                        handler.dispatch()
                    }
                }
            }
            3 -> EventDispatcher.dispatchPending(target as EventDispatcher)
            4 -> {
                val source = target as RecordingSource
                Logger.debug("Recorder", "The source didn't become non-streaming before timeout. Waited 1000ms")
                // Without that quirk in the registry, this branch only logs.
                if (DeviceQuirkRegistry.quirks.get(DeactivateEncoderSurfaceBeforeStopEncoderQuirk::class.java) != null) {
                    RecordingController.deactivateEncoderSurface(source)
                }
            }
            5 -> (target as com.facebook.c_2).a()
            6 -> {
                val timer = target as SessionTimer
                // 300000 ms is five minutes
                if (timer.idleMillis >= 300000L) {
                    timer.host.`this$0`.expired = true
                    timer.idleMillis = 0L
                }
            }
            else -> (target as VoidAction).invoke()
        }
    }
}
