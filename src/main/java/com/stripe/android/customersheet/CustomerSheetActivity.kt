/*
 * The module starts this screen with the call's arguments as extras: paymentMethods, a list of
 * maps with id and label, and optionally selectedPaymentMethodId. onCreate turns these into labels
 * and selected, and refresh then rebuilds the whole screen tree. Each row click changes selected
 * and calls refresh again. confirm puts the chosen id and label under
 * StripeSdkModule.EXTRA_RESULT, and the module's sheetResult hands that map to Dart. Finishing
 * without a result answers canceled.
 */
package com.stripe.android.customersheet

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.d_2
import app.R
import app.callbacks.CallbackDispatcher
import app.options.SelectableOption
import app.stripe.callbacks.SwitchedInvoker
import app.ui.button.ButtonStyle
import app.ui.button.ButtonVariant
import app.ui.button.IndicatorBox
import app.ui.button.LoadingButton
import app.ui.components.drawText
import app.ui.components.hostComposer
import app.ui.components.onClick
import app.ui.components.textContent
import com.reactnativestripesdk.StripeSdkModule
import com.stripe.android.networking.PaymentAnalyticsRequestFactory
import com.stripe.android.networking.a_2
import compat.CompatActivity
import dordevik.ui.ViewBindingFunction1
import kotlinx.coroutines.Dispatchers
import runtime.Node

/**
 * The customer sheet: it lists the customer's saved payment methods with the saved one preselected
 * and finishes with the one chosen; back dismisses it through its view model.
 */
class CustomerSheetActivity : CompatActivity() {
    /** The screen's view model, which takes view actions: dismissing closes the sheet with no choice. */
    inner class ViewModel {
        fun r(action: Any?) {
            // Any other action is ignored, and the sheet stays open.
            if (action is q_2.d_2) finish()
        }
    }

    private val model = ViewModel()

    fun u(): ViewModel = model

    val composer by lazy { hostComposer(this) }

    /** What the screen shows. */
    var screen: Node? = null
        private set
    private lateinit var labels: Map<String, String>
    private var selected: SelectableOption? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ids keep the list's order, so the rows follow it. A repeated id keeps its last label,
        // and a map without id or label throws.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        labels = (intent.getSerializableExtra("paymentMethods") as List<Map<String, String>>).associate { it["id"]!! to it["label"]!! }
        // With no extra, nothing is preselected; the dispatcher's answer can also be null.
        selected = intent.getStringExtra("selectedPaymentMethodId")?.let {
            CallbackDispatcher(1, labels.keys.map(::SelectableOption), b_2.b_3(it)).invoke(null) as SelectableOption?
        }
        val repository = a_2(Ya.m_2(Qa.c_2.a_2.c, Dispatchers.Unconfined), PaymentAnalyticsRequestFactory(this, Be.j_2(this, 9), emptySet()))
        ViewBindingFunction1(1, repository, setOf("CustomerSheet")).invoke(null)
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                SwitchedInvoker(this@CustomerSheetActivity, 8).invoke()
            }
        })
        // Runs last because the tree reads labels and selected.
        refresh()
    }

    fun refresh() {
        screen = composer.compose { c ->
            IndicatorBox(d_2, c as L0.j_2, 0)
            drawText(c, getString(R.string.customer_sheet_title))
            for ((id, label) in labels) {
                c.beginEmit(Node("Row").also {
                    it.props["selected"] = selected?.id == id
                    // A click makes this row the only selected one and rebuilds the screen; for
                    // example, selected goes from null to this id, and the continue button is
                    // enabled.
                    it.props["onClick"] = { selected = SelectableOption(id); refresh() }
                })
                drawText(c, label)
                c.endEmit()
            }
            // The button is enabled only while an option is selected, which the !! in confirm
            // relies on.
            LoadingButton(onClick(::confirm), d_2, ButtonVariant.Primary, ButtonStyle.Default, selected != null, false, textContent(getString(R.string.sheet_continue)), c, 0, 0)
        }
    }

    private fun confirm() {
        val id = selected!!.id
        // For id pm_1 labelled Visa, this puts {id=pm_1, label=Visa}. A HashMap is Serializable,
        // as the module's getSerializableExtra read expects.
        setResult(RESULT_OK, Intent().putExtra(StripeSdkModule.EXTRA_RESULT, hashMapOf("id" to id, "label" to labels[id])))
        finish()
    }
}
