/*
 * Runs one of ten numbered kinds, 0–9, or a default that submits a capture request to a
 * CameraControl, casting target and payload per branch. The largest branch, kind 9, detaches use
 * cases from a camera. When none stay attached, it closes the camera in a way that depends on the
 * camera's state. Kinds 3 and 6 finish a FutureAdapter completer, and kind 1 deletes a named
 * FirebaseApp and settles a task source. The remaining kinds pass the payload to one callback or
 * method on target.
 */
package app.dispatch

import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.text.TextUtils
import android.util.Pair
import android.view.Surface
import app.channel.handlers.ChannelHandler2
import app.checks.Preconditions
import app.functions.ResultConsumer
import app.tasks.TaskRunnable
import app.tasks2.CaptureRequests
import app.tasks2.ControlErrors
import app.tasks2.PreviewUseCase
import app.tasks2.SurfaceResult
import camera.processing.CaptureProcessor
import camera.session.StateCallbackAdapter
import camera.zoom.LiveObservable
import camera2.CameraControl
import camera2.CameraImpl
import camera2.CaptureCallbacks
import camera2.interop.InteropControl
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import concurrent.FutureAdapter
import concurrent.futures.Futures
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService
import java.util.Objects
import java.util.concurrent.CountDownLatch

class RequestRunnable(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            9 -> {
                val cam = target as CameraImpl
                val useCases = payload as ArrayList<CameraImpl.UseCaseInfo>
                val detachedNames = ArrayList<String>()
                var previewRemoved = false
                // Only use cases that are still attached are handled. Each one is removed from
                // attachments outright and its id is collected. A preview-type use case also sets
                // previewRemoved.
                for (useCase in useCases) {
                    if (cam.useCaseRegistry.isAttached(useCase.useCaseId())) {
                        val registry = cam.useCaseRegistry
                        val id = useCase.useCaseId()
                        registry.attachments.remove(id)
                        detachedNames.add(useCase.useCaseId())
                        if (useCase.useCaseType() == PreviewUseCase::class.java) {
                            previewRemoved = true
                        }
                    }
                }
                // If none of the use cases were attached, this branch ends here with no log and no
                // reconfiguration.
                if (!detachedNames.isEmpty()) {
                    val message = "Use cases [" + TextUtils.join(", ", detachedNames) + "] now DETACHED for camera"
                    cam.debugLog(message, null)
                    if (previewRemoved) {
                        cam.control.previewTracker.preview = null
                    }
                    cam.notifyDetached()
                    // With no active configs left, ZSL is switched off. Otherwise the repeating
                    // and control configs are rebuilt from the ones that remain.
                    if (cam.useCaseRegistry.activeConfigs().isEmpty()) {
                        val control = cam.control
                        val zsl = control.zslControl
                        zsl.enabled = false
                        control.setZslActive(false)
                    } else {
                        cam.updateRepeatingConfig()
                        cam.updateControlConfig()
                    }
                    // Once nothing is attached, the template and session are reset, the control is
                    // deactivated and a fresh capture session is created. Closing then depends on
                    // the state's ordinal.
                    if (cam.useCaseRegistry.attachedConfigs().isEmpty()) {
                        cam.control.resetTemplate()
                        cam.resetSession()
                        cam.control.setActive(false)
                        cam.captureSession = cam.newCaptureSession()
                        cam.debugLog("Closing camera.", null)
                        var closeCamera = false
                        when (cam.state.ordinal) {
                            3, 4 -> {
                                // Ordinals 3 and 4 require that there is no device and move
                                // straight to INITIALIZED.
                                Preconditions.checkState(null, cam.device == null)
                                cam.setState(CameraImpl.InternalState.INITIALIZED)
                            }
                            6, 7, 8 -> {
                                // For ordinals 6–8, the device is closed if the reopen scheduler
                                // cancelled something, or if a reopen is still pending and not
                                // cancelled. The state becomes CLOSING either way. closeDevice
                                // also requires that no sessions are still releasing.
                                if (!cam.reopenScheduler.cancel()) {
                                    val pending = cam.deviceCallback.pendingReopen
                                    if (pending != null && !pending.cancelled.get()) {
                                        closeCamera = true
                                    }
                                } else {
                                    closeCamera = true
                                }
                                cam.deviceCallback.cancelReopen()
                                cam.setState(CameraImpl.InternalState.CLOSING)
                                if (closeCamera) {
                                    Preconditions.checkState(null, cam.releasingSessions.isEmpty())
                                    cam.closeDevice()
                                }
                            }
                            // Ordinals 9 and 10 move to CLOSING and finish closing at once. Any
                            // other state is only logged.
                            9, 10 -> {
                                cam.setState(CameraImpl.InternalState.CLOSING)
                                cam.finishClosing()
                            }
                            else -> {
                                cam.debugLog("close() ignored due to being in state: " + cam.state, null)
                            }
                        }
                    } else {
                        // While some use cases stay attached, the session config is rebuilt and
                        // the session reset. A new session is opened only in the OPENED state.
                        cam.updateSessionConfig()
                        cam.resetSession()
                        if (cam.state == CameraImpl.InternalState.OPENED) {
                            cam.openSession()
                        }
                    }
                }
            }
            8 -> {
                val pairs = target as ArrayList<Pair<*, *>>
                val requests = payload as com.facebook.i
                // Every pair is handled before any element of requests.d is called with requests.
                for (pair in pairs) {
                    val first = pair.first as com.facebook.f_2.b_2
                    val second = pair.second
                    first.b(second as com.facebook.j_2)
                }
                for (callback in requests.d as ArrayList<com.facebook.i.a_2>) {
                    callback.b(requests)
                }
            }
            7 -> {
                val activity = target as androidx.fragment.app.d_2
                val runnable = payload as androidx.fragment.app.N_2.c_2
                activity.a(runnable)
            }
            6 -> {
                val current = (target as LiveObservable).data.currentValue() as LiveObservable.Result?
                val completer = payload as FutureAdapter.Completer<Any?>
                // A null current value fails the completer with an IllegalStateException instead
                // of completing it with null.
                if (current != null) {
                    completer.set(current.value)
                } else {
                    completer.setException(IllegalStateException("Observable has not yet been initialized with a value."))
                }
            }
            5 -> {
                val processor = target as CaptureProcessor
                val callback = processor.captureCallback()
                // requireNonNull makes a missing capture callback fail with NullPointerException
                // before onStarted is called.
                Objects.requireNonNull(callback)
                Objects.requireNonNull(payload as CaptureRequests.Output)
                callback.onStarted()
            }
            4 -> {
                val result = SurfaceResult(3, payload as Surface)
                (target as ResultConsumer).accept(result)
            }
            3 -> {
                val interop = target as InteropControl
                val completer = payload as FutureAdapter.Completer<Void>
                // An earlier completer that is still waiting is failed with a Canceled error and
                // replaced, so only the latest caller waits.
                interop.pendingUpdate = true
                val canceled = ControlErrors.Canceled("Camera2CameraControl was updated with new options.")
                val previous = interop.completer
                if (previous != null) {
                    previous.setException(canceled)
                    interop.completer = null
                }
                interop.completer = completer
                // The change goes to the camera control only when the control is active. It is
                // sent through a non-cancellable future whose completion runs TaskRunnable kind 1
                // on interop's executor, and then pendingUpdate is cleared. When inactive,
                // pendingUpdate stays true.
                if (interop.active) {
                    val control = interop.cameraControl
                    Futures.nonCancellable(FutureAdapter.getFuture(ChannelHandler2(control, 27)))
                        .addListener(TaskRunnable(interop, 1), interop.executor)
                    interop.pendingUpdate = false
                }
            }
            2 -> {
                val targetIntent = target as Intent
                val latch = payload as CountDownLatch
                FlutterFirebaseMessagingBackgroundService.B.a(targetIntent, latch)
            }
            1 -> {
                val name = target as String
                val completionSource = payload as TaskCompletionSource<Any?>
                try {
                    val firebaseApp = FirebaseApp.getInstance(name)
                    // An IllegalStateException from delete is ignored, and the source still
                    // completes with null. A failure from getInstance, such as no app with that
                    // name, goes to setException.
                    try {
                        firebaseApp.delete()
                    } catch (e: IllegalStateException) {
                        // best effort
                    }
                    completionSource.setResult(null)
                } catch (e: Exception) {
                    completionSource.setException(e)
                }
            }
            0 -> {
                val adapter = target as StateCallbackAdapter
                adapter.callback.onReady(payload as CameraCaptureSession)
            }
            else -> {
                (target as CameraControl).submit(payload as CaptureCallbacks.Request)
            }
        }
    }
}
