/*
 * Exercises SwitchedInvoker, a no-argument invoker that runs the action its kind selects on its
 * target. The tests set up camera sizes, layout counts, activity intents, preferences, challenge
 * views and small callbacks, then check what each kind returns or changes. Several kinds read
 * Android state, so the context and activities come from Robolectric rather than being hand-built
 * fakes.
 */
package app.stripe.callbacks

import android.content.Context
import android.content.Intent
import android.util.Size
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationContract
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionActivity
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SwitchedInvokerTest {
    private fun run(target: Any?, kind: Int) = SwitchedInvoker(target, kind).invoke()

    @Test
    fun largestSizeWinsAndTiesKeepTheFirst() {
        val camera = z.z0_2()
        // Kind 15 returns the largest size. 4x3 and 3x4 tie at area 12, and the earlier one, 4x3,
        // wins. An empty list gives null.
        camera.d.value = listOf(Size(1, 1), Size(4, 3), Size(3, 4), Size(2, 2))
        assertEquals(Size(4, 3), run(camera, 15))
        camera.d.value = emptyList<Size>()
        assertNull(run(camera, 15))
    }

    @Test
    fun spacingOnlyWithVisibleItems() {
        fun layout(n: Int) = u0.t0_2(object : u0.t0_2.Info { override fun I() = n })
        // Kind 4 gives a spacing of 8 when the visible item count is positive, and 0 when the
        // count is zero or negative.
        assertEquals(R1.e_2(8f), run(layout(2), 4))
        assertEquals(R1.e_2(0f), run(layout(0), 4))
        assertEquals(R1.e_2(0f), run(layout(-1), 4))
    }

    @Test
    fun activityArgumentsOrAnError() {
        val bacs = BacsMandateConfirmationActivity()
        bacs.intent = Intent().putExtra("extra_activity_args", BacsMandateConfirmationContract.a_2("m"))
        assertEquals("m", (run(bacs, 3) as BacsMandateConfirmationContract.a_2).id)
        bacs.intent = Intent()
        // When the extra is missing, kind 3 throws instead of returning null.
        assertThrows(IllegalStateException::class.java) { run(bacs, 3) }
        val cvc = CvcRecollectionActivity()
        cvc.intent = Intent()
        val e = assertThrows(IllegalStateException::class.java) { run(cvc, 5) }
        // The exact message is asserted, so changing the text thrown by kind 5 breaks this test.
        assertEquals("Cannot start CVC Recollection flow without args", e.message)
    }

    @Test
    fun preferencesAndChallengeViews() {
        val context = RuntimeEnvironment.getApplication()
        // Kind 9 runs twice to show that repeated calls return the context's app_info preferences.
        run(context, 9)
        assertEquals(context.getSharedPreferences("app_info", Context.MODE_PRIVATE), run(context, 9))
        val fragment = com.stripe.android.stripe3ds2.views.c_2(le.b_2("Code", null), com.stripe.android.stripe3ds2.views.c_2.Customization("box"))
        fragment.E.value = ne.e_2(context)
        // Kind 12 builds a text box with the label from the fragment's arguments and the text box
        // setting from its customization.
        val box = run(fragment, 12) as ne.l
        assertEquals("Code", box.textEntryLabel)
        assertEquals("box", box.textBoxCustomization)
        val challenge = com.stripe.android.stripe3ds2.views.ChallengeActivity()
        val action = ke.u_2()
        challenge.f.value = action
        challenge.model = com.stripe.android.stripe3ds2.views.ChallengeActivity.ViewModel("01", "creq")
        // Kind 11 combines the view model's two strings with the current action value, in the
        // order the constructor takes them.
        assertEquals(ke.t_2("01", action, "creq"), run(challenge, 11))
    }

    @Test
    fun smallActions() {
        var calls = 0
        // Kind 0 calls the function, discards its result and returns Unit.
        assertEquals(Unit, run(object : Function0<String> { override fun invoke(): String { calls++; return "ignored" } }, 0))
        run(object : x1.d1_2 { override fun a() { calls++ } }, 1)
        // A null target with kind 1 calls nothing, so the count stays at 2.
        run(null, 1)
        assertEquals(2, calls)
        assertEquals("v", run(MutableStateFlow("v"), 2))
        assertEquals("held", run(xa.l("held"), 6))
        val sheet = bc.d_2().also { it.e = 1; it.j = 2; it.f = 3 }
        // Kind 7 copies the sheet's e, j and f fields into the first three fields of the result.
        assertEquals(Zb.b_2(1, 2, 3, false, 484), run(sheet, 7))
        assertEquals("p", run(s6.e_2 { "p" }, 14))
    }
}
