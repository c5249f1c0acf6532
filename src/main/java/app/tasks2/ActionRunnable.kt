/*
 * Runs one small deferred action through run, with kind choosing both the cast applied to target
 * and the work done on it. The branches share no state. A target of the wrong type for its kind
 * fails with a ClassCastException before any work is done. Most branches forward to a single
 * method on the target. Kind 7 copies stored locales into the platform once and marks the delegate
 * as synced, and kind 10 flushes the event queue under crash protection.
 */
package app.tasks2

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.camera.core.g_2
import appevents.EventQueue
import appevents.FlushTrigger
import com.google.firebase.messaging.FirebaseMessaging
import com.reactnativestripesdk.CustomPaymentMethodActivity
import com.stripe.android.view.CardMultilineWidget
import compat.LocaleDelegate
import crashshield.CrashShieldHandler
import dispatch.EventDispatcher
import encoder.MediaEncoder
import media.LoadingPeriod
import notifications.ProxyInitializer
import notifications.ProxyRetention
import scheduling.DeferredQueue
import sdkutil.WorkQueue
import storage.LocaleStorage
import tasks.TaskRunner

class ActionRunnable(
    val target: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
     0 -> {
        val task = target as CancellableTask
        // Passing true lets the cancel interrupt the future's thread if the task is already
        // running.
        task.future.cancel(true)
     }

            1 -> {
                val period = target as LoadingPeriod

                // A released LoadingPeriod skips the request; otherwise callback must be non-null
                // or the !! throws.
                if (!period.released) {
                    period.callback!!.onContinueLoadingRequested(period)
                }
            }

2 -> {
    // The cast accepts null, so a null target makes this kind do nothing.
    val closeable = target as g_2?
    closeable?.c()
}

            3 -> {
                val widget = target as CardMultilineWidget
                widget.d.requestFocus()
            }

            4 -> {
                val action = target as DeferredQueue.Action
                action.perform()
            }

            5 -> {
                val job = target as WorkQueue.Job
                job.execute()
            }
            6 -> {
                val activity =
                    target as CustomPaymentMethodActivity
                CustomPaymentMethodActivity.Companion.a(activity)
            }
            7 -> {
                val context = target as Context
                // Below API 33 the only effect of this kind is setting the synced flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val componentName = ComponentName(
                        context,
                        "androidx.appcompat.app.AppLocalesMetadataHolderService"
                    )
                    // The component's enabled state acts as a marker: this block enables it, so
                    // later runs find it enabled and skip the locale copy.
                    if (context.packageManager.getComponentEnabledSetting(componentName) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        // Stored locales are applied only when the delegate holds no requested
                        // locales, so an in-memory choice is not overwritten.
                        if (LocaleDelegate.getRequestedLocales().impl.localeList.isEmpty()) {
                            val currentLocale = LocaleStorage.readLocales(context)
                            // "locale" is the platform's LocaleManager service name; if the
                            // service is null, applying is skipped but the component is still
                            // enabled below.
                            val localeManager = context.getSystemService("locale")
                            if (localeManager != null) {
                                LocaleDelegate.Api33.setApplicationLocales(localeManager, LocaleDelegate.Api24.forLanguageTags(currentLocale))
                            }
                        }
                        // DONT_KILL_APP keeps the running process alive while the component's
                        // enabled state changes.
                        context.packageManager.setComponentEnabledSetting(
                            componentName,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP
                        )
                    }
                }
                // Set on every run of this kind, including below API 33 and when the component was
                // already enabled.
                LocaleDelegate.isAutoStorageSynced = true
            }

            8 -> {
                val encoder = target as MediaEncoder

                // Compared by ordinal: 1 is handled, 6 and 8 are released states.
                when (encoder.state.ordinal) {
                    // Ordinals other than 1, 6 and 8 leave the encoder untouched.
                    1 -> encoder.handleStarted()
                    6, 8 -> {
                        throw IllegalStateException("Encoder is released")
                    }
                }
            }

            9 -> {
                val messaging = target as FirebaseMessaging
                val context = messaging.c
                // ProxyInitializer and ProxyRetention both receive the same context taken from the
                // messaging instance, with initialization done first.
                ProxyInitializer.initialize(context)

                ProxyRetention.update(context, messaging.d, messaging.k())
                if (messaging.k()) {
                    messaging.h()
                }
            }

            10 -> {
                val trigger = target as FlushTrigger
                // The flush is skipped while EventQueue is flagged as crashing, and any throwable
                // from flush is handed to CrashShieldHandler instead of leaving run.
                if (!CrashShieldHandler.isObjectCrashing(EventQueue::class.java)) {

                    try {
                        EventQueue.flush(trigger)
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, EventQueue::class.java)
                    }
                }
            }

            11 -> {
                val handler = target as EventDispatcher.DispatchHandler
                // Posts only the message code 1, with no payload.
                handler.sendEmptyMessage(1)
            }
            else -> {
                // Any kind not listed above, including negative values and values above 11,
                // finishes a TaskRunner.Job.
                val job = target as TaskRunner.Job
                job.finish()
            }
        }
    }
}
