package com.stripe.android.paymentsheet.addresselement

import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.d_2
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.R
import app.fields.AddressForm
import app.fields.ErrorState
import app.fields.FieldIdentifier
import app.stripe.callbacks.CapturingFunction1
import app.stripe.callbacks.ContentLayout
import app.stripe.callbacks.SuggestionsScaffold
import app.stripe.callbacks.SwitchFunction0
import app.ui.button.ButtonStyle
import app.ui.button.ButtonVariant
import app.ui.button.LoadingButton
import app.ui.components.creationExtras
import app.ui.components.drawText
import app.ui.components.hostComposer
import app.ui.components.onClick
import app.ui.components.textContent
import app.ui.error.showErrorScreen
import com.reactnativestripesdk.StripeSdkModule
import injection.factories.AddressElementComponent
import runtime.Node

/**
 * The address sheet: its view-model factory builds the AddressElementComponent graph from the
 * launch arguments. It shows the dismiss bar, the address search (when the arguments give a places
 * key) and the address fields; a picked suggestion's place details go back to the fields through the
 * navigator, and Save hands the typed address to the navigator, which closes the sheet with it.
 */
class AddressElementActivity : compat.CompatActivity() {
    /** Records the result the sheet closes with; d closes it, or the search when a place was picked. */
    inner class Navigator : Be.l() {
        var picked = false

        fun d() {
            if (picked) {
                picked = false
                query.a.value = ""
                return form.enter(FieldIdentifier.Address, ((result as n_2).address as Map<*, *>)["address"] as String)
            }
            (result as n_2?)?.let { setResult(RESULT_OK, Intent().putExtra(StripeSdkModule.EXTRA_RESULT, it.address as HashMap<*, *>)) }
            finish()
        }
    }

    class ViewModel(@JvmField val b: Navigator)

    @JvmField
    val model = ViewModel(Navigator())

    val composer by lazy { hostComposer(this) }
    lateinit var component: AddressElementComponent
        private set

    /** What the screen shows. */
    var screen: Node? = null
        private set
    private val query = object : Ae.F2_2() {
        override fun b(text: String) = super.b(text).also { search(text) }
    }
    private var suggestions: List<te.c_2>? = null
    private lateinit var form: AddressForm
    private var error: ErrorState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component = factory(creationExtras(this))
        form = AddressForm(null, true, ::refresh)
        refresh()
    }

    fun refresh() {
        val places = component.placesClientProvider.get()
        screen = composer.compose { c ->
            c as L0.j_2
            ContentLayout(onClick { SwitchFunction0(this, 0).invoke() }).invoke(c, 0)
            if (places != null) {
                drawText(c, getString(R.string.address_search))
                // The places service's details of a chosen suggestion go to the navigator, which fills the address.
                val select = object : Function1<te.c_2, Unit> {
                    override fun invoke(p1: te.c_2) = Unit.also {
                        (CapturingFunction1(p1.c, null, ed.a_2(null), 1).invoke(places) as Result<*>).onSuccess { address ->
                            model.b.picked = true
                            CapturingFunction1(lifecycleScope, model.b, this@AddressElementActivity, 0).invoke(n_2(hashMapOf("address" to address)))
                        }
                    }
                }
                SuggestionsScaffold(false, suggestions, query, query.a, null, select).invoke(y0.M_2(0f, 0f, 0f, 0f), c, 0)
            }
            form.Content(true)
            if (error != null) showErrorScreen(c1.A_2(), error, true, null, d_2, c, 0)
            LoadingButton(onClick(::save), d_2, ButtonVariant.Primary, ButtonStyle.Default, true, false, textContent(getString(R.string.sheet_save)), c, 0, 0)
        }
    }

    /** Lists the places service's predictions for [text], or shows its error. */
    private fun search(text: String) {
        component.placesClientProvider.get()!!.a(text).onSuccess { suggestions = it; error = null }
            .onFailure { suggestions = null; error = ErrorState(it.message!!) }
        refresh()
    }

    private fun save() {
        if (!form.complete()) {
            error = ErrorState(getString(R.string.address_incomplete))
            return refresh()
        }
        CapturingFunction1(lifecycleScope, model.b, this, 0).invoke(n_2(form.values()))
    }

    companion object {
        const val EXTRA_ARGS = "com.stripe.android.paymentsheet.addresselement.AddressElementActivityContract.extra_args"

        /** The view-model factory: the sheet's graph, from the arguments in its saved state. */
        @JvmField
        val factory: (CreationExtras) -> AddressElementComponent = { extras ->
            val handle = extras.createSavedStateHandle()
            val args = handle.get<AddressElementActivityContract.a_2>(EXTRA_ARGS) ?: throw IllegalArgumentException("No args found")
            val application = extras[androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!
            AddressElementComponent(kotlin.jvm.internal.C_2(), Ua.a_2(), Hd.a_2(), application, args)
        }

        @JvmStatic
        fun q(activity: AddressElementActivity): ViewModel = activity.model
    }
}
