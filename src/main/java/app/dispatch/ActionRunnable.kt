/*
 * Runs one of eleven numbered kinds, 0–10, or a default branch, and casts target and payload to
 * the types that branch expects, so one Runnable class can be posted for unrelated work. Kinds 1
 * and 9 settle a TaskCompletionSource with a result or with the caught exception. The other kinds
 * pass the payload on to a callback, collection or reporter. Kind 8 is the follow-up that
 * StateRunnable kind 5 posts after it updates a StateHolder. If an object does not match the type
 * its kind expects, run fails with a ClassCastException.
 */
package app.dispatch

import android.hardware.camera2.CameraCaptureSession
import android.media.metrics.NetworkEvent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import app.fields.ContextHolder
import app.list.ItemBinder
import app.list.ListItem
import app.messaging.MessagingPlugin
import app.notifications.NotificationsCompat
import app.runnables.CaseRunnable
import app.work.WorkItem
import app.work.WorkStep
import camera.processing.NodeOutput
import camera.processing.ProcessingNode
import camera.session.StateCallbackAdapter
import camera.zoom.StateObservable
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.a_2
import concurrent.serial.SerialExecutor
import credentials.callbacks.CredentialResponse
import credentials.clear.ClearOperation
import credentials.fetch.FetchOperation
import credentials.results.ClearResult
import media.encoder.EncoderCore
import media.metrics.MetricsReporter
import media.util.StateHolder
import messaging.rpc.SenderIds
import java.util.Objects

/**
 * kind picks the branch in run, and target and payload are untyped, so a caller must pair each
 * kind with the object types that branch casts to.
 */
class ActionRunnable(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            9 -> {
                val messaging = target as FirebaseMessaging
                val completion = payload as TaskCompletionSource<Any?>
                try {
                    // The bundle, with delete set to "1" and addressed to "*", is sent and
                    // Tasks.await blocks until it finishes. A failure there, or in the cleanup
                    // below, goes to completion.setException instead of escaping run.
                    val rpc = messaging.d
                    val bundle = Bundle()
                    bundle.putString("delete", "1")
                    Tasks.await(rpc.unwrap(rpc.send(SenderIds.of(rpc.app), "*", bundle)))
                    val cache = FirebaseMessaging.e(messaging.c)
                    val token = messaging.f()
                    val senderId = SenderIds.of(messaging.a)
                    // The entry keyed by token and sender id is removed while the cache's monitor
                    // is held, and it is committed before completion.setResult runs.
                    synchronized(cache) {
                        cache.a.edit().remove(a_2.a(token, senderId)).commit()
                    }
                    completion.setResult(null)
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            1 -> {
                val plugin = target as MessagingPlugin
                val completion = payload as TaskCompletionSource<Any?>
                try {
                    val granted = HashMap<String, Int>()
                    // On API 33 (TIRAMISU) and above, the status comes from the POST_NOTIFICATIONS
                    // runtime permission. Below that, it comes from whether notifications are
                    // enabled. In both cases the map holds authorizationStatus as 1 or 0.
                    val status = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (ContextHolder.context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) 1 else 0
                    } else {
                        if (NotificationsCompat(plugin.activity).manager.areNotificationsEnabled()) 1 else 0
                    }
                    granted["authorizationStatus"] = status
                    completion.setResult(granted)
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            0 -> {
                val adapter = target as StateCallbackAdapter
                val session = payload as CameraCaptureSession
                adapter.callback.onActive(session)
            }
            2 -> {
                (target as ClearOperation).resultReceiver().send(payload as ClearResult)
            }
            3 -> {
                (target as FetchOperation).callback.onResult(payload as CredentialResponse)
            }
            4 -> {
                (target as ProcessingNode).outputs.remove(payload as NodeOutput)
            }
            5 -> {
                val item = target as WorkItem
                val step = payload as WorkStep
                // The step's action runs first, then the item records the step, and only then does
                // onChanged run, so listeners see the step after its action has finished. If the
                // action throws, neither the step nor the listener is updated.
                step.action.run()
                item.step = step
                item.onChanged.run()
            }
            6 -> {
                val callback = payload as EncoderCore.PendingCallback
                Objects.requireNonNull(callback)
                // The callback does not run here. It is handed to the serial executor wrapped as
                // CaseRunnable kind 6, so it runs in that executor's order.
                val cleanup = CaseRunnable(callback, 6)
                (target as SerialExecutor).execute(cleanup)
            }
            7 -> {
                val observers = (target as EncoderCore.BufferInput).observers
                val observer = payload as StateObservable.Observer
                observers.remove(observer)
            }
            8 -> {
                val holder = target as StateHolder
                // pendingCount is checked when this runs, not when it was posted. For example,
                // with 1 pending the freshly transformed state is never passed to notifyState.
                if (holder.pendingCount == 0) {
                    holder.notifyState(payload)
                }
            }
            10 -> {
                val event = payload as NetworkEvent
                (target as MetricsReporter).session.reportNetworkEvent(event)
            }
            else -> {
                // Every kind not matched above, including any value over 10, lands here. The entry
                // at item.index is marked checked.
                val binder = target as ItemBinder
                val item = payload as ListItem
                binder.callback.`this$0`.controller.entries.get(item.index).setChecked(true)
            }
        }
    }
}
