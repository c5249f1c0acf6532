/*
 * Runs one of several unrelated jobs, chosen by taskType, each casting payload to the type that
 * job expects, so a payload that does not match its taskType fails with ClassCastException inside
 * run(). The secondary constructor pairs an AppSettingsManager.Callback with type 7. Type 3 drains
 * a reference queue, tells the other side of a message channel to drop each collected identifier,
 * then schedules manager.releaseTask again. Type 11 reads an installation entry, refreshes or
 * registers it, and writes it back, holding both an in-process lock and a cross-process lock for
 * every store access. Any taskType outside 0–12 unregisters every registration in a LinkedHashSet
 * payload.
 */
package app.tasks

import actions.DeferredAction
import android.os.Process
import android.text.TextUtils
import android.util.Log
import callbacks.ReplyCallback
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.timepicker.c_2
import events.EventQueue
import concurrent.FutureAdapter
import holder.ValueHolder
import installations.InstallationException
import installations.InstallationService
import installations.events.IdListener
import installations.local.Store
import locks.ProcessLock
import messaging.MessageChannel
import push.IntentQueue
import registry.Registration
import session.SessionState
import settings.AppSettings
import settings.AppSettingsManager
import java.io.IOException
import java.util.HashSet
import java.util.LinkedHashSet
import app.callbacks.InstanceManager
import webview.InstanceManagerApi
import webview.RemovalReply

class TaskRunnable(@JvmField val payload: Any?, @JvmField val taskType: Int) : Runnable {

    /**
     * The settings argument is not kept; only the callback becomes the payload, so run() later
     * just calls its onSuccess().
     */
    constructor(callback: AppSettingsManager.Callback?, settings: AppSettings?) : this(callback, 7)

    override fun run() {
        when (taskType) {
            0 -> {
                val target = payload as UpdateTarget
                target.update(true)
            }
            1 -> {
                val state = payload as SessionState
                // The completer field is cleared after it is completed, so running this task a
                // second time finds null and does nothing.
                state.completer?.let { it.set(null) ; state.completer = null }
            }
            2 -> {
                when (val instance = payload as ValueHolder) {
                else -> {
                    if (instance.value() != null) {
                        instance.value()
                    } else {
                        instance.reset()
                    }
                }
            }
            }
            3 -> {
                val manager = payload as InstanceManager
                // Returning here also skips the postDelayed at the end, so once finalization is
                // stopped the periodic cycle is not rescheduled.
                if (manager.finalizationStopped) {
                    return
                }
                // Tell the Dart side to drop strong references to every collected instance.
                while (true) {
                    val reference: InstanceManager.TrackedReference
                    // poll() does not block; the loop ends as soon as the queue is empty.
                    reference = manager.referenceQueue.poll() as InstanceManager.TrackedReference? ?: break
                    // Only references still mapped to an id are handled; a reference that has no
                    // id produces no removal and no message.
                    val identifier: Long? = manager.weakReferenceIds.remove(reference)
                    if (identifier != null) {
                        manager.weakInstances.remove(identifier)
                        manager.strongInstances.remove(identifier)
                        val listener = manager.finalizationListener
                        val onRemoved = RemovalReply(identifier)
                        val api = listener.api
                        val codec = InstanceManagerApi.codec
                        val messenger = api.binaryMessenger
                        val channel = MessageChannel<Any?>(
                            messenger,
                            listener.registrar.channelPrefix + "PigeonInternalInstanceManager.removeStrongReference",
                            codec,
                            null
                        )
                        // The identifier is sent as a one-element list, and the channel's reply is
                        // handled by a ReplyCallback wrapping RemovalReply for that same
                        // identifier.
                        channel.send(listOf(identifier), ReplyCallback(onRemoved, 8))
                    }
                }
                val handler = manager.handler
                val runnable = manager.releaseTask
                val delayDuration = manager.releaseInterval
                // Posting releaseTask after every drain turns this check into a periodic one
                // spaced by releaseInterval.
                handler.postDelayed(runnable, delayDuration)
            }
            4 -> {
                // setThreadPriority changes the calling thread, so the audio priority stays on
                // that thread after the wrapped task returns.
                Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO)
                val task = payload as Runnable
                task.run()
            }
            5 -> {
                val completer = payload as FutureAdapter.Completer<*>
                completer.set(null)
            }
            6 -> {
                val action = payload as DeferredAction
                action.perform()
            }
            7 -> {
                val callback = payload as AppSettingsManager.Callback
                callback.onSuccess()
            }
            8 -> {
                val picker = payload as c_2
                picker.h()
            }
            9 -> {
                val queue = payload as EventQueue
                EventQueue.drain(queue)
            }
            10 -> {
                val layoutManager = payload as CarouselLayoutManager
                layoutManager.V0()
            }
            11 -> {
                val service = payload as InstallationService
                val lock = InstallationService.LOCK
                // The static LOCK serialises threads in this process and ProcessLock guards
                // against other processes; when acquire returns null, only the static lock
                // protects the read.
                val entry = synchronized(lock) {
                    val app = service.app
                    app.ensureActive()
                    val processLock = ProcessLock.acquire(app.context)
                    try {
                        service.store.read()
                    } finally {
                        processLock?.release()
                    }
                }
                val updated = try {
                    // An entry in neither REGISTER_ERROR nor UNREGISTERED is only refreshed when
                    // its token has expired; an unexpired token ends the task with no write and no
                    // notification.
                    if (entry.currentStatus() != Store.Status.REGISTER_ERROR
                        && entry.currentStatus() != Store.Status.UNREGISTERED
                    ) {
                        if (!service.tokenChecker.isExpired(entry)) {
                            return
                        }
                        service.refreshToken(entry)
                    } else {
                        service.register(entry)
                    }
                } catch (e: InstallationException) {
                    // A failed refresh or registration is reported through fail() and nothing is
                    // written to the store.
                    service.fail(e)
                    return
                }
                // The write reacquires the same two locks as the read, but the network step
                // between them runs unlocked.
                synchronized(lock) {
                    val app = service.app
                    app.ensureActive()
                    val processLock = ProcessLock.acquire(app.context)
                    try {
                        service.store.write(updated)
                    } finally {
                        processLock?.release()
                    }
                }
                synchronized(service) {
                    // Listeners hear about changes only: if the entry id is "a" before and after,
                    // no listener is called; TextUtils.equals also treats two null ids as equal.
                    if (service.idListeners.size != 0 && !TextUtils.equals(entry.id, updated.id)) {
                        for (listener in service.idListeners as HashSet<IdListener>) {
                            listener.onIdChanged()
                        }
                    }
                }
                if (updated.currentStatus() == Store.Status.REGISTERED) {
                    val id = updated.id
                    synchronized(service) {
                        service.cachedId = id
                    }
                }
                // Outcome: REGISTER_ERROR fails with InstallationException, a registrationStatus
                // of NOT_GENERATED or ATTEMPT_MIGRATION fails with IOException, and any other
                // status completes with the updated entry.
                if (updated.currentStatus() == Store.Status.REGISTER_ERROR) {
                    service.fail(InstallationException())
                } else {
                    val status = updated.registrationStatus
                    if (status != Store.Status.NOT_GENERATED && status != Store.Status.ATTEMPT_MIGRATION) {
                        service.complete(updated)
                    } else {
                        service.fail(IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."))
                    }
                }
            }
            12 -> {
                val item = payload as IntentQueue.Item
                // The item's completion is given a null result after the warning is logged.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + item.intent.action + " finishing.")
                item.completion.trySetResult(null)
            } else -> {
                // Each registration is removed through its own registry.
                val registrations = (payload as LinkedHashSet<Registration>)
                registrations.forEach { it.registry().unregister(it) }
                return
            }
        }
    }
}
