/*
 * Exercises ResultDispatchFunction1 with kinds 1, 2 and 4 to 9, each pairing a receiver with one
 * argument. State kinds return a new or current value, callback kinds act on their argument, and
 * form-state kinds write into a shared SelectionHolder. Kind 9 launches an intent sender.
 * Robolectric supplies the Android context and PendingIntent these need.
 */
package dordevik.ui

import actions.Action
import android.app.PendingIntent
import android.content.Intent
import androidx.activity.result.IntentSenderRequest
import androidx.compose.ui.layout.Placeable
import app.tasks2.TaskState
import com.google.android.gms.wallet.PaymentCardRecognitionIntentResponse
import com.stripe.android.paymentelement.embedded.SelectionHolder
import com.stripe.android.paymentelement.embedded.form.c_2
import com.stripe.android.paymentelement.embedded.manage.b_2
import events.Event
import events.Handler
import forms.FormState
import mapping.StateBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import paymentmethods.PaymentMethodItem

@RunWith(RobolectricTestRunner::class)
class ResultDispatchFunction1Test {
    @Test
    fun stateKinds() {
        // Kind 1 replaces the state with the selection from the action: a state holding "a" goes
        // in and one holding "b" comes out.
        assertEquals(StateBuilder.State("b"), ResultDispatchFunction1(Action.SelectionChange("b"), 1)(StateBuilder.State("a")))
        val task = TaskState("first")
        // Kind 6 ignores its null argument and returns the task's current value. The value is
        // changed after construction, so the result must be "second", not "first".
        task.current = "second"
        assertEquals("second", ResultDispatchFunction1(task, 6)(null))
    }

    @Test
    fun callbackKinds() {
        val placeable = Placeable()
        ResultDispatchFunction1(placeable, 2)(Placeable.PlacementScope())
        assertTrue(placeable.placed)
        val events = ArrayList<Event>()
        val event = Event("opened")
        ResultDispatchFunction1(Handler { events.add(it) }, 4)(event)
        assertEquals(listOf(event), events)
        val collection = object : AbstractCollection<Any>() {
            override val size = 0
            override fun iterator() = emptyList<Any>().iterator()
        }
        // Kind 5 renders its argument as text, showing the receiver itself as "(this Collection)"
        // and anything else, such as 7, by its plain string form.
        assertEquals("(this Collection)", ResultDispatchFunction1(collection, 5)(collection))
        assertEquals("7", ResultDispatchFunction1(collection, 5)(7))
    }

    @Test
    fun formStateKindsSetAndRefreshTheSelection() {
        val holder = SelectionHolder()
        val saved = FormState.Saved(PaymentMethodItem("pm_1", "Visa"), null, null)
        // Kind 7 stores the saved form state in the holder's selection as the same instance.
        ResultDispatchFunction1(c_2(holder), 7)(saved)
        assertSame(saved, holder.b.a.value)
        val updated = PaymentMethodItem("pm_1", "Visa 4242")
        // Kind 8 refreshes the saved selection with the updated item because its id pm_1 matches.
        // The later pm_2 item has a different id and leaves the selection as it was.
        ResultDispatchFunction1(b_2(holder), 8)(updated)
        assertEquals(FormState.Saved(updated, null, null), holder.b.a.value)
        ResultDispatchFunction1(b_2(holder), 8)(PaymentMethodItem("pm_2", "Other"))
        assertEquals(updated, (holder.b.a.value as FormState.Saved).paymentMethod)
    }

    @Test
    fun cardRecognitionLaunchesItsIntentSender() {
        val context = RuntimeEnvironment.getApplication()
        val pending = PendingIntent.getActivity(context, 0, Intent("scan"), PendingIntent.FLAG_IMMUTABLE)
        val launched = ArrayList<Any?>()
        // Kind 9 wraps the response's PendingIntent sender in an IntentSenderRequest and hands it
        // to the lambda, which records it.
        ResultDispatchFunction1({ request: Any? -> launched.add(request) }, 9)(PaymentCardRecognitionIntentResponse(pending))
        assertEquals(pending.intentSender, (launched.single() as IntentSenderRequest).intentSender)
    }
}
