/*
 * Bundles unrelated two-argument callbacks into one class, and the type code fixed at construction
 * picks the body that invoke runs. Each branch casts both arguments to the types it expects, so a
 * mismatched code or argument fails with a ClassCastException. Branches that only produce a side
 * effect return Unit.
 */
package eldelia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import composables.StaticComposables
import forms.FormFieldEntry
import com.stripe.android.financialconnections.presentation.Async
import shopping.ShoppingDetailsState

/**
 * Two-argument callbacks; [type] selects which body runs.
 */
class ActionHandler(val type: Int, marker: Byte) : (Any?, Any?) -> Any {

    /** Always builds the composition callback, whatever [ignored] is. **/
    constructor(ignored: Int) : this(2, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any {
        return when (type) {
            0 -> {
                val state = first as EldeLiaContentState
                // copy replaces only the payload; acceptConsent and viewEffect carry over from the
                // given state.
                state.copy(payload = second as Async<EldeLiaContentState.Payload>)
            }

            1 -> {
                /** @return [forms.FormFieldEntry]: entry for a checkbox form field. **/
                val isChecked = first as Boolean
                FormFieldEntry(second as String, isChecked)
            }

            2 -> {
                val composer = first as Composer
                StaticComposables.Content(composer, updateChangedFlags(1))
                // Unit is returned because the callback's declared result is a non-null Any.
                Unit
            }

            else -> {
                first as ShoppingDetailsState
                ShoppingDetailsState(second as Async<Nothing>)
            }
        }
    }
}
