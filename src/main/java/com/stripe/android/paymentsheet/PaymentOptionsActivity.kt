/*
 * Builds the payment options sheet's dependency graph and renders its screen from mutable fields.
 * onCreate first builds the graph through factory and probes the selection provider. It then reads
 * the shipping map and option list from the intent and renders once. Every later change goes
 * through refresh: option clicks, Link sign-up, form edits and a failed pay all update a field and
 * recompose the whole screen into screen. pay is the only exit with a result; it runs only once
 * the form reports complete.
 */
package com.stripe.android.paymentsheet

import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.d_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.R
import app.data.Errors.ErrorType
import app.fields.AddressForm
import app.fields.ErrorState
import app.stripe.callbacks.InlineSignUpContent
import app.ui.button.ButtonStyle
import app.ui.button.ButtonVariant
import app.ui.button.IndicatorBox
import app.ui.button.LoadingButton
import app.ui.components.creationExtras
import app.ui.components.drawText
import app.ui.components.hostComposer
import app.ui.components.onClick
import app.ui.components.textContent
import app.ui.error.showErrorScreen
import com.reactnativestripesdk.StripeSdkModule
import injection.factories.PaymentOptionComponent
import runtime.Node

/**
 * The payment options sheet: its view-model factory builds the PaymentOptionComponent graph from
 * the launch arguments. It shows the payment options passed (a click chooses one), the billing
 * details (with "same as shipping" when a shipping address was given), the Link sign-up and the pay
 * button, and finishes with the chosen option's id and label and the details once the required fields are
 * filled.
 */
class PaymentOptionsActivity : compat.CompatActivity() {
    /**
     * Created on first access, which is the refresh call at the end of onCreate; every later
     * refresh reuses it.
     */
    val composer by lazy { hostComposer(this) }
    /**
     * Assigned in onCreate before anything else reads it; as a lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var component: PaymentOptionComponent
        private set

    /** What the screen shows. */
    var screen: Node? = null
        private set
    /**
     * Built in onCreate with ::refresh as its callback, so edits to the fields re-render the
     * screen.
     */
    private lateinit var form: AddressForm
    /**
     * Set only in onCreate, when invoking the selection provider throws; once set, the error
     * screen shows and the button is passed false.
     */
    private var failure: ErrorType? = null
    /**
     * Set by pay when the form is incomplete; shown, together with failure, by the error screen.
     */
    private var error: ErrorState? = null
    /**
     * False until the sign-up callback fires; the sign-up content gets its negation, and pay
     * copies it into the result.
     */
    private var linkSignUp = false
    /**
     * One map per option, read for "label", "id" and "custom"; an empty list draws no rows.
     */
    private lateinit var options: List<Map<String, Any?>>
    /**
     * The option last clicked, or null; rows compare against it with map equality, so two options
     * with equal contents are both marked selected.
     */
    private var chosen: Map<String, Any?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws IllegalArgumentException when the saved state has no EXTRA_ARGS.
        component = factory(creationExtras(this))
        // The sheet pays only with the publishable key that the graph reads.
        failure = runCatching { (component.selectionProvider.get() as Function0<*>).invoke() }.exceptionOrNull()?.let { ErrorType(ErrorType.Type.UNKNOWN_FAILURE) }
        // A missing shipping extra gives null here; the cast is unchecked, so a map of another
        // shape fails only when its values are read.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        form = AddressForm(intent.getSerializableExtra(EXTRA_SHIPPING) as Map<String, String?>?, false, ::refresh)
        // A missing options extra becomes an empty list rather than null, so the loop in refresh
        // can always run.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        options = intent.getSerializableExtra(EXTRA_OPTIONS) as List<Map<String, Any?>>? ?: emptyList()
        // Must run last, once form and options are initialised, since the compose block reads
        // both.
        refresh()
    }

    /**
     * Rebuilds the whole screen from current state rather than patching it; each callback below
     * calls it after changing a field.
     */
    fun refresh() {
        screen = composer.compose { c ->
            IndicatorBox(d_2, c as L0.j_2, 0)
            drawText(c, getString(R.string.payment_options_title))
            for (option in options) {
                c.beginEmit(Node("Row").also {
                    it.props["selected"] = option == chosen
                    // Storing the option before re-rendering moves the selected flag to this row
                    // on the next compose.
                    it.props["onClick"] = { chosen = option; refresh() }
                })
                drawText(c, option["label"] as String?)
                c.endEmit()
            }
            form.Content(true)
            val none = T0.a_2(0, { _: Any?, _: Any?, _: Any? -> })
            // The sign-up content is passed the negation of linkSignUp; its callback sets the flag
            // for good and re-renders.
            InlineSignUpContent(
                getString(R.string.link_sign_up_title), none, none, none, getString(R.string.link_sign_up),
                !linkSignUp, c1.j_2(), { linkSignUp = true; refresh() },
            ).invoke(y0.M_2(0f, 0f, 0f, 0f), c, 0)
            if (error != null || failure != null) showErrorScreen(c1.A_2(), error, true, failure, d_2, c, 0)
            // failure == null is passed to the button, so a failure in onCreate holds that
            // argument false for the sheet's whole life.
            LoadingButton(onClick(::pay), d_2, ButtonVariant.Primary, ButtonStyle.Default, failure == null, false, textContent(getString(R.string.sheet_continue)), c, 0, 0)
        }
    }

    /**
     * An incomplete form sets error and re-renders, and the sheet stays open. Otherwise details
     * holds the form values plus linkSignUp, the chosen id and label, and custom only when it is
     * exactly Boolean true. A string "true" is not enough. With no option clicked, id and label
     * are left out.
     */
    private fun pay() {
        if (!form.complete()) {
            error = ErrorState(getString(R.string.address_incomplete))
            return refresh()
        }
        val details = form.values()
        details["linkSignUp"] = linkSignUp
        chosen?.let { details["id"] = it["id"]; details["label"] = it["label"] }
        if (chosen?.get("custom") == true) details["custom"] = true
        // The result is returned under StripeSdkModule.EXTRA_RESULT with RESULT_OK; finish then
        // closes the sheet.
        setResult(RESULT_OK, Intent().putExtra(StripeSdkModule.EXTRA_RESULT, details))
        finish()
    }

    /**
     * factory throws IllegalArgumentException when EXTRA_ARGS is absent, and a
     * NullPointerException when the extras lack the application.
     */
    companion object {
        const val EXTRA_ARGS = "com.stripe.android.paymentsheet.PaymentOptionContract.extra_args"
        const val EXTRA_SHIPPING = "com.stripe.android.paymentsheet.PaymentOptionContract.extra_shipping"
        const val EXTRA_OPTIONS = "com.stripe.android.paymentsheet.PaymentOptionContract.extra_options"

        /** The view-model factory: the sheet's graph, from the arguments in its saved state. */
        @JvmField
        val factory: (CreationExtras) -> PaymentOptionComponent = { extras ->
            val handle = extras.createSavedStateHandle()
            val args = handle.get<PaymentOptionContract.a_2>(EXTRA_ARGS) ?: throw IllegalArgumentException("No args found")
            val application = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!
            PaymentOptionComponent(Ag.h_2(), Hd.H_2(), kotlin.jvm.internal.C_2(), Ua.a_2(), application, handle, args)
        }
    }
}
