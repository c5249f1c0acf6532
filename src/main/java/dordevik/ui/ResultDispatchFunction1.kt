/*
 * Folds many single-argument callbacks into one Function1, where kind picks the body and receiver
 * carries the captured value. Some kinds return a derived value: a copied manifest, an updated
 * state, an element's text, or a task's current value. Others act for their effect and return
 * Unit: placing a Placeable, forwarding an event, pushing a FormState, or handing an intent sender
 * request to a callback. Kind and receiver type must match, or the casts throw ClassCastException.
 */
package dordevik.ui

import actions.Action
import androidx.activity.result.IntentSenderRequest
import androidx.compose.ui.layout.Placeable
import app.tasks2.TaskState
import com.google.android.gms.wallet.PaymentCardRecognitionIntentResponse
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest
import com.stripe.android.financialconnections.model.r_2
import com.stripe.android.financialconnections.presentation.Async
import com.stripe.android.paymentelement.embedded.form.c_2
import com.stripe.android.paymentelement.embedded.manage.b_2
import events.Event
import events.Handler
import forms.FormState
import institutions.InstitutionList
import mapping.StateBuilder
import paymentmethods.PaymentMethodItem
import viewstate.ViewState

class ResultDispatchFunction1(val receiver: Any?, val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> FinancialConnectionsSessionManifest.c(
            arg as FinancialConnectionsSessionManifest,
            null,
            receiver as r_2,
            -25165825
        )
        1 -> (arg as StateBuilder.State).update((receiver as Action.SelectionChange).value)
        2 -> {
            val scope = arg as Placeable.PlacementScope
            // Places the receiver Placeable at the origin (0, 0) of the surrounding placement
            // scope.
            Placeable.PlacementScope.d(scope, receiver as Placeable, 0, 0)
            Unit
        }
        3 -> (arg as ViewState).copy(institutions = Async.a_3(receiver as InstitutionList))
        4 -> {
            (receiver as Handler).handle(arg as Event)
            Unit
        }
        // Keeps a collection that contains itself from recursing while it is printed.
        5 -> if (arg === (receiver as AbstractCollection<*>)) "(this Collection)" else arg.toString()
        // arg is ignored; the result depends only on the task state's current value at call time.
        6 -> (receiver as TaskState).current
        7 -> {
            (receiver as c_2).d.a(arg as FormState)
            Unit
        }
        8 -> {
            val paymentMethod = arg as PaymentMethodItem
            val manager = receiver as b_2
            // The stored form state may be null or not Saved, and in either case selectedId ends
            // up null.
            val value = manager.d.b.a.value as FormState?
            val saved = value as? FormState.Saved
            val selectedId = saved?.paymentMethod?.id
            // Refresh the selection only when it points at the updated payment method.
            if (paymentMethod.id == selectedId) {
                // Example: if the saved selection has id X and the updated item also has id X, a
                // new Saved state wrapping the updated item replaces it. With any other id, the
                // state is left untouched.
                manager.d.a(FormState.Saved(paymentMethod, null, null))
            }
            Unit
        }
        else -> {
            // The recognition response's pending intent is wrapped in an IntentSenderRequest with
            // no fill-in intent and zero flag values, then handed to the receiver callback.
            val pendingIntent = (arg as PaymentCardRecognitionIntentResponse).paymentCardRecognitionPendingIntent
            val intentSender = pendingIntent.intentSender
            val request = IntentSenderRequest(intentSender, null, 0, 0)
            (receiver as Function1<Any?, Any?>).invoke(request)
            Unit
        }
    }
}
