/*
 * Exercises the SwitchFunction0 in app.support, which runs the action its kind chooses on a
 * target. Here, intent readers throw IllegalArgumentException when their extra is missing, and
 * view-model readers throw until their value is set. Other kinds flip a flag, read a setting, or
 * finish an activity. Each case sets the target's state before calling run, then checks the
 * returned value or the target.
 */
package app.support

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import challenge.ChallengeViewArgs
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import com.stripe.android.googlepaylauncher.GooglePayLauncherContract
import com.stripe.android.googlepaylauncher.g_2
import com.stripe.android.paymentelement.embedded.form.FormActivity
import com.stripe.android.paymentelement.embedded.form.FormContract
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingContract
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchFunction0Test {
    private fun run(target: Any?, kind: Int) = SwitchFunction0(target, kind).invoke()

    @Test
    fun intentExtraReadersRequireTheirArguments() {
        val polling = PollingActivity()
        polling.intent = Intent().putExtra("extra_args", PollingContract.a_2("pi_1"))
        // Kinds 1 and 8 both read the extra_args key and fail without it, rather than returning
        // null.
        assertEquals("pi_1", (run(polling, 1) as PollingContract.a_2).id)
        polling.intent = Intent()
        assertThrows(IllegalArgumentException::class.java) { run(polling, 1) }
        val challenge = ChallengeActivity()
        challenge.intent = Intent().putExtra("extra_args", ChallengeViewArgs("tx"))
        assertEquals("tx", (run(challenge, 8) as ChallengeViewArgs).transactionId)
        challenge.intent = Intent()
        assertThrows(IllegalArgumentException::class.java) { run(challenge, 8) }
    }

    @Test
    fun viewModelArguments() {
        val form = FormActivity()
        // Kind 6 reads a value held by the activity and throws IllegalArgumentException until one
        // is set.
        assertThrows(IllegalArgumentException::class.java) { run(form, 6) }
        form.a.value = FormContract.a_2("card")
        assertEquals(FormContract.a_2("card"), run(form, 6))
        val googlePay = GooglePayLauncherActivity()
        // Kind 5 fails with UninitializedPropertyAccessException while c is unassigned. After
        // assignment, it wraps the contract arguments.
        assertThrows(UninitializedPropertyAccessException::class.java) { run(googlePay, 5) }
        googlePay.c = GooglePayLauncherContract.a_2("secret")
        assertEquals(g_2.a_2(GooglePayLauncherContract.a_2("secret")), run(googlePay, 5))
        val passive = com.stripe.android.challenge.passive.PassiveChallengeActivity().also { it.a = "factory" }
        assertEquals("factory", run(passive, 0))
        // Kind 9 returns the value stored in the contract arguments, here 7.
        assertEquals(7, run(com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionContract.a_2(7), 9))
    }

    @Test
    fun stateFlipSettingAndManageClose() {
        val flag = Bg.f_2.v(false, L0.p1_2.b)
        // Kind 2 inverts the flag, so a second run brings it back to false.
        run(flag, 2)
        assertEquals(true, flag.value)
        run(flag, 2)
        assertEquals(false, flag.value)
        val setting = object : runtime.State<Any?> { override val value: Any? = "on" }
        // Kind 4 unwraps two layers: the getter returns a state, and the result is that state's
        // value.
        assertEquals("on", run(object : Xe.g_2<Any?> { override fun get(): Any? = setting }, 4))
        // Kind 3 yields null for a plain FragmentActivity.
        assertNull(run(FragmentActivity(), 3))
        // Robolectric builds and creates the activity so that finishing it can be observed through
        // isFinishing.
        val manage = Robolectric.buildActivity(ManageActivity::class.java).create().get()
        // Kind 7 finishes the activity and leaves reported false.
        run(manage, 7)
        assertEquals(false, manage.reported)
        assertTrue(manage.isFinishing)
    }
}
