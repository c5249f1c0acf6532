/*
 * Packs several two-argument callbacks into one Function2 class. The kind field picks the body at
 * invoke time, and receiver holds the value that body works on. Kind 0 reduces a DordeVikState
 * with a new Async result. Kinds 1 and 2 and the fallback render composables with the Composer
 * given as the first argument. Kind 3 maps a list of payment method items. The receiver's required
 * type depends on kind, so a mismatched pair throws ClassCastException when invoked.
 */
package dordevik.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.stripe.android.financialconnections.model.r_2
import com.stripe.android.financialconnections.presentation.Async
import com.stripe.android.paymentelement.embedded.form.i
import com.stripe.android.paymentelement.embedded.form.j_2
import content.ScreenContent
import errors.ErrorContent
import mapping.ConverterArgs
import mapping.PaymentMethodMapper
import paymentmethods.PaymentMethodItem
import state.ScreenState

class DispatchFunction2 : Function2<Any?, Any?, Any?> {
    // Selects which of the merged lambda bodies runs.
    val kind: Int
    val receiver: Any?

    constructor(receiver: Any?, kind: Int) {
        this.kind = kind
        this.receiver = receiver
    }

    /**
     * The middle argument is not stored, so this constructor yields the same object as the
     * two-argument one.
     */
    constructor(receiver: Any?, ignored: Int, kind: Int) {
        this.kind = kind
        this.receiver = receiver
    }

    override fun invoke(arg0: Any?, arg1: Any?): Any? = when (kind) {
        0 -> {
            val state = arg0 as DordeVikState
            val async = arg1 as Async<*>
            // Example: while async is Async.Loading, the receiver's institution id is recorded in
            // the state. Once async becomes any other Async value, institutionId is reset to null.
            val institutionId = (receiver as r_2).b
            state.copy(
                institutionId = if (async is Async.Loading) institutionId else null,
                createSessionForInstitution = async,
            )
        }
        1 -> {
            // arg1 is not read here; the composer is the only runtime input, and everything else
            // comes from receiver.
            val composer = arg0 as Composer
            ScreenContent(receiver as ScreenState, composer, updateChangedFlags(1))
            Unit
        }
        2 -> {
            val composer = arg0 as Composer
            ErrorContent(receiver as Throwable, composer, updateChangedFlags(1))
            Unit
        }
        3 -> {
            val paymentMethods = arg0 as List<*>
            // currentId may be null and is passed unchanged to every mapping call, so all items
            // are mapped against the same selection. An empty list yields an empty list.
            val currentId = arg1 as String?
            paymentMethods.map { paymentMethod ->
                val args = receiver as ConverterArgs
                PaymentMethodMapper.map(
                    paymentMethod as PaymentMethodItem,
                    args.displayConfig,
                    args.displayContext,
                    currentId
                )
            }
        }
        else -> {
            // Every kind other than 0 to 3 lands here, so an unknown kind runs this body.
            val composer = arg0 as Composer
            j_2.e(receiver as i.a_2, composer, updateChangedFlags(1))
            Unit
        }
    }
}
