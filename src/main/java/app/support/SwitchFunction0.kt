/*
 * Holds a no-argument callable that uses an integer kind to pick one of ten bodies, each casting
 * the captured target to one type and then reading or changing it. The target and kind are fixed
 * at construction, and every invoke runs the same branch. A target of the wrong type for its kind
 * throws ClassCastException. Kinds 1, 6 and 8 throw IllegalArgumentException when their arguments
 * are missing, and kind 5 throws when its field is null.
 */
package app.support

import android.os.Build
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import challenge.ChallengeViewArgs

import com.stripe.android.challenge.passive.PassiveChallengeActivity
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import com.stripe.android.googlepaylauncher.GooglePayLauncherContract
import com.stripe.android.googlepaylauncher.g_2
import com.stripe.android.paymentelement.embedded.form.FormActivity
import com.stripe.android.paymentelement.embedded.form.FormContract
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionContract
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingContract
import com.stripe.android.stripe3ds2.views.ChallengeActivity

import inject.InstanceProvider

import settings.SettingsHolder

import state.ZoomStateBase

// Runs one of several no-argument lambda bodies, chosen by kind, against the captured target.
class SwitchFunction0(val target: Any?, val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Any kind outside 0 to 8, negatives included, falls into the else branch.
        when (kind) {
            0 -> return (target as PassiveChallengeActivity).a
            1 -> {
                // getParcelableExtra returns null when the intent has no "extra_args" extra, and
                // requireNotNull turns that null into IllegalArgumentException.
                val args = (target as PollingActivity).intent.getParcelableExtra<PollingContract.a_2>("extra_args")
                return requireNotNull(args)
            }
            2 -> {
                val state = target as ZoomStateBase<Boolean>
                // Flips the flag so that false becomes true and true becomes false. The branch
                // itself returns Unit.
                if (!state.value) {
                    state.value = true
                } else {
                    state.value = false
                }
                return Unit
            }
            3 -> {
                val activity = target as FragmentActivity
                var color: Int? = null
                // The status bar colour is read only on API 34 and below. On newer levels, or when
                // the window is null, the result is null.
                if (Build.VERSION.SDK_INT <= 34) {
                    color = activity.window?.statusBarColor
                }
                return color
            }
            4 -> return ((target as InstanceProvider<*>).get() as SettingsHolder).value
            5 -> {
                // A null field is not passed on but throws UninitializedPropertyAccessException
                // with the lateinit message.
                val args: GooglePayLauncherContract.a_2 = (target as GooglePayLauncherActivity).c
                    ?: throw UninitializedPropertyAccessException("lateinit property args has not been initialized")
                return g_2.a_2(args)
            }
            // A null value throws IllegalArgumentException, and a value of another type throws
            // ClassCastException.
            6 -> return requireNotNull((target as FormActivity).a.value as FormContract.a_2?)
            7 -> {
                val activity = target as ManageActivity
                ManageActivity.u(activity, false)
                // finish runs only after the call with false has returned.
                activity.finish()
                return Unit
            }
            8 -> {
                // Missing extras fall back to Bundle.EMPTY, so the lookup still runs and a missing
                // entry is caught by requireNotNull below.
                val extras = (target as ChallengeActivity).intent.extras ?: Bundle.EMPTY
                val args = p2.a_2.a(extras, "extra_args", ChallengeViewArgs::class.java)
                return requireNotNull(args)
            }
            else -> return (target as Stripe3ds2TransactionContract.a_2).A
        }
    }
}
