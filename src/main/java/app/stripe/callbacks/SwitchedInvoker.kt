/*
 * Packs many no-argument callbacks into one class. The constructor captures a target and a kind,
 * and invoke casts target to the type that case expects and returns its result. kind 0 through 14
 * each have a case, and any other value, negative included, falls to the last branch. A target of
 * the wrong type throws ClassCastException at the cast, and only kind 1 accepts a null target.
 * Cases that only perform an action return Unit, while the others return a read value, a built
 * object or a lookup result.
 */
package app.stripe.callbacks

import android.content.Context
import android.util.Size
import com.stripe.android.customersheet.CustomerSheetActivity
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationContract
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionActivity
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionContract
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import u0.t0_2
import x1.d1_2
import z.z0_2

/**
 * Runs one of several small actions on the captured target, chosen by [kind].
 */
class SwitchedInvoker(val target: Any?, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // The result of the downstream call is discarded, and Unit is returned
            // instead.
            val downstream = target as Function0<*>
            downstream.invoke()
            Unit
        }
        1 -> {
            (target as d1_2?)?.a()
            Unit
        }
        // The value is read at call time, so repeated invocations can return different results.
        2 -> (target as kotlinx.coroutines.flow.StateFlow<*>).value
        3 -> {
            val activity = target as BacsMandateConfirmationActivity
            // Missing extras and a null result from p2.a_2.a both reach error(), which throws
            // IllegalStateException with the given message.
            activity.intent.extras?.let { bundle ->
                p2.a_2.a(bundle, "extra_activity_args", BacsMandateConfirmationContract.a_2::class.java)
            } ?: error("Cannot start Bacs mandate confirmation flow without arguments")
        }
        4 -> {
            val layout = target as t0_2
            // Returns R1.e_2 of 8f when layout.a_6.I() is positive and 0f otherwise; for example,
            // I() = 3 gives 8f and I() = 0 gives 0f.
            val has = layout.a_6.I() > 0
            R1.e_2((if (has) 8 else 0).toFloat())
        }
        5 -> {
            val activity = target as CvcRecollectionActivity
            activity.intent.extras?.let { bundle ->
                p2.a_2.a(bundle, "extra_activity_args", CvcRecollectionContract.a_2::class.java)
            } ?: error("Cannot start CVC Recollection flow without args")
        }
        6 -> (target as xa.l).a
        7 -> {
            val state = target as bc.d_2
            Zb.b_2(state.e, state.j, state.f, false, 484)
        }
        8 -> {
            (target as CustomerSheetActivity).u()
                .r(com.stripe.android.customersheet.q_2.d_2.a)
            Unit
        }
        // MODE_PRIVATE restricts the "app_info" preferences file to the calling app, and the
        // SharedPreferences object itself is returned.
        9 -> (target as Context).getSharedPreferences("app_info", Context.MODE_PRIVATE)
        10 -> {
            val activity = target as GooglePayPaymentMethodLauncherActivity
            td.a_2.a_3.a(activity)
        }
        11 -> {
            val activity = target as ChallengeActivity
            val code = activity.u().f
            val current = activity.f.value as ke.u_2
            val creq = activity.u().b
            // activity.u() is called twice, once for f and once for b, with activity.f.value cast
            // to ke.u_2 between the two calls.
            ke.t_2(code, current, creq)
        }
        12 -> {
            val fragment = target as com.stripe.android.stripe3ds2.views.c_2
            val current = fragment.E.value as ne.e_2
            val cres = fragment.B
            val uiCustomization = fragment.a
            val activity = current.a
            // A new object is built from current.a on every call, and its label and text box
            // customization are set from cres.A and uiCustomization.c before it is returned.
            val challengeEntryBox = ne.l(activity)
            challengeEntryBox.setTextEntryLabel(cres.A)
            challengeEntryBox.setTextBoxCustomization(uiCustomization.c)
            challengeEntryBox
        }
        13 -> (target as CollectBankAccountContract.a_2).l()
        14 -> (target as s6.e_2).a()
        else -> {
            val cameraInfo = target as z0_2
            // Each element is cast to android.util.Size inside the selector, so a non-Size entry
            // throws. When several entries tie, maxByOrNull keeps the first one.
            val items = cameraInfo.d.value as List<*>
            // The entry with the largest measure wins; empty lists give null
            items.maxByOrNull { W.c_2.a(it as Size) } as Size?
        }
    }
}
