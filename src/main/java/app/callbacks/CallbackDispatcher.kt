/*
 * Packs three one-argument callbacks into one Function1, chosen by kind, with first and second as
 * captured values whose types depend on kind. Kind 0 answers a JavaScript prompt from a prompt
 * result, kind 1 picks an option from a list, and any other kind rewrites an event with a timed
 * detail. If the captured values do not match kind, a cast throws ClassCastException.
 */
package app.callbacks

import android.webkit.JsPromptResult
import app.events.Event
import app.options.SelectableOption
import java.util.Date

/** Runs one of several callbacks, selected by [kind]. */
class CallbackDispatcher(val kind: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when(kind) {
            0 -> {
                val result = p1 as PromptResult
                val promptHandlerRef = first as PromptApi.PromptHandlerRef
                // On failure the exception is logged through the registrar, and the prompt is
                // neither confirmed nor cancelled.
                if (result.isFailure) {
                    val registrar = promptHandlerRef.api.pigeonRegistrar as ProxyApiRegistrar
                    registrar.logError(result.exception!!)
                } else {
                    val value = result.value as String?
                    val jsPromptResult = second as JsPromptResult
                    // A non-null string confirms the prompt with that text, while a null reply
                    // cancels it.
                    if (value != null) {
                        jsPromptResult.confirm(value)
                    } else {
                        jsPromptResult.cancel()
                    }
                }
                // Kind 0 always returns null.
                null
            }
            1 -> {
                val name = p1 as String?
                // A failed result carries no options.
                @Suppress("UNCHECKED_CAST")
                val preselectedPackageNames = first as? List<SelectableOption>
                // Returns the first option whose id equals the value taken from second. The result
                // is null when the list is null, empty or has no match.
                preselectedPackageNames?.firstOrNull { it.id == (second as com.stripe.android.customersheet.b_2.b_3).a() }
            }
            else -> {
                val it = p1 as Event
                val time = (second as Date).time
                val text = first as String
                // The copy keeps the other fields and sets event to a Timed detail holding the
                // text and the Date's epoch milliseconds.
                it.copy(event = Event.Detail.Timed(text, time))
            }
        }
    }
}
