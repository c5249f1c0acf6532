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

import compat.ParcelableBundles

import inject.InstanceProvider

import settings.SettingsHolder

import state.ZoomStateBase

// Runs one of several no-argument lambda bodies, chosen by kind, against the captured target.
class SwitchFunction0(val target: Any?, val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val t = target
        when (kind) {
            // Any kind outside 0..8 falls through to the else branch, so a new kind must be added
            // as an explicit case before it.
            0 -> return (t as PassiveChallengeActivity).a
            1 -> {
                // requireNotNull turns an absent "extra_args" extra into an
                // IllegalArgumentException.
                val args = (t as PollingActivity).intent.getParcelableExtra<PollingContract.a_2>("extra_args")
                return requireNotNull(args)
            }
            2 -> {
                val state = t as ZoomStateBase<Boolean>
                // Toggles the flag: true becomes false and false becomes true.
                if (!state.value) {
                    state.value = true
                } else {
                    state.value = false
                }
                return Unit
            }
            3 -> {
                val activity = t as FragmentActivity
                var color: Int? = null
                // statusBarColor is read only on API 34 and below. Above that the result stays
                // null, so callers must handle null.
                if (Build.VERSION.SDK_INT <= 34) {
                    color = activity.window?.statusBarColor
                }
                return color
            }
            4 -> return ((t as InstanceProvider<*>).get() as SettingsHolder).value
            5 -> {
                // A null c is reported the same way as reading an uninitialized lateinit property.
                val args: GooglePayLauncherContract.a_2 = (t as GooglePayLauncherActivity).c
                    ?: throw UninitializedPropertyAccessException("lateinit property args has not been initialized")
                return g_2.a_2(args)
            }
            6 -> return requireNotNull((t as FormActivity).a.value as FormContract.a_2?)
            7 -> {
                val activity = t as ManageActivity
                ManageActivity.u(activity, false)
                activity.finish()
                return Unit
            }
            8 -> {
                // A missing extras bundle becomes Bundle.EMPTY, so the lookup yields null and
                // requireNotNull throws instead of a null dereference.
                val extras = (t as ChallengeActivity).intent.extras ?: Bundle.EMPTY
                val args = ParcelableBundles.getParcelable(extras, "extra_args", ChallengeViewArgs::class.java)
                return requireNotNull(args) as ChallengeViewArgs
            }
            else -> return (t as Stripe3ds2TransactionContract.a_2).A
        }
    }
}
