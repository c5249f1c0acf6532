/*
 * Exercises SwitchFunction0, which takes a target and an integer kind and, when invoked, does the
 * work that kind selects on that target. Each test builds a real target, sets the state the chosen
 * branch reads, calls the private run helper and then checks either the returned value or the
 * change on the target. The kinds covered here read activity intent arguments, set state, read
 * held values and build a challenge response from a fragment.
 */
package app.stripe.callbacks

import android.content.Intent
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.paymentelement.embedded.manage.ManageContract
import com.stripe.android.paymentsheet.PaymentSheetActivity
import com.stripe.android.paymentsheet.PaymentSheetContract
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SwitchFunction0Test {
    /**
     * A new SwitchFunction0 is built for every call, so only the target carries state from one run
     * to the next.
     */
    private fun run(target: Any?, kind: Int) = SwitchFunction0(target, kind).invoke()

    @Test
    fun intentArgumentReaders() {
        val manage = ManageActivity()
        manage.intent = Intent()
        // Kinds 6 and 10 return null, not an error, when the intent has no arguments extra.
        assertNull(run(manage, 6))
        manage.intent = Intent().putExtra("extra_activity_args", ManageContract.a_2("m"))
        assertEquals("m", (run(manage, 6) as ManageContract.a_2).id)
        val sheet = PaymentSheetActivity()
        sheet.intent = Intent()
        assertNull(run(sheet, 10))
        sheet.intent = Intent().putExtra("com.stripe.android.paymentsheet.PaymentSheetContract.extra_args", PaymentSheetContract.a_2("cb", null))
        assertEquals("cb", (run(sheet, 10) as PaymentSheetContract.a_2).c)
    }

    @Test
    fun playServicesProviderAbsentGivesTrue() {
        assertEquals(true, run(y.e_2(RuntimeEnvironment.getApplication()), 8))
    }

    @Test
    fun stateActions() {
        // The flag starts true, so seeing false afterwards proves that kind 1 wrote to it.
        val flag = Bg.f_2.v<Any?>(true, L0.p1_2.b)
        run(flag, 1)
        assertEquals(false, flag.value)
        val link = Eb.j_2().also { it.F.value = "a@b.c" }
        assertEquals("a@b.c", run(link, 2))
        val holder = Me.s0_2()
        run(holder, 3)
        assertEquals(true, holder.g)
        // Kind 4 turns the array into an iterator that visits the elements in their original
        // order.
        assertEquals(listOf(1, 2), (run(arrayOf(1, 2), 4) as Iterator<*>).asSequence().toList())
        assertEquals("held", run(e.h_2("held"), 5))
        val launcher = com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity().also { it.b = "factory" }
        assertEquals("factory", run(launcher, 9))
    }

    @Test
    fun challengeResponseFromHeaderAndCres() {
        val context = RuntimeEnvironment.getApplication()
        // The challenge response takes its content from the fragment's arguments and its context
        // from the value placed in E.
        val fragment = com.stripe.android.stripe3ds2.views.c_2(le.b_2(null, "content"), com.stripe.android.stripe3ds2.views.c_2.Customization(null))
        fragment.E.value = ne.e_2(context)
        val response = run(fragment, 7) as com.stripe.android.stripe3ds2.views.d_2
        assertEquals(context, response.context)
        assertEquals("content", response.content)
    }
}
