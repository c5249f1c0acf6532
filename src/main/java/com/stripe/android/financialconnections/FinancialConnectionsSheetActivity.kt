package com.stripe.android.financialconnections

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.d_2
import androidx.lifecycle.lifecycleScope
import app.ui.button.ActionButton
import app.ui.button.ButtonStyle
import app.ui.button.ButtonVariant
import app.ui.button.IndicatorBox
import app.ui.button.LoadingButton
import app.ui.button.OutlinedButtonContent
import app.ui.components.creationExtras
import app.ui.components.drawText
import app.ui.components.hostComposer
import app.ui.components.onClick
import app.ui.components.textContent
import com.reactnativestripesdk.StripeSdkModule
import com.stripe.android.financialconnections.model.FinancialConnectionsSession
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest.Pane
import com.stripe.android.financialconnections.model.r_2
import com.stripe.android.financialconnections.model.u_2
import com.stripe.android.financialconnections.presentation.Async
import com.stripe.android.auth.PaymentBrowserAuthContract
import compat.CompatActivity
import config.LegacyStarterConfig
import crypto.kdf.KeyDerivation
import di.SheetComponent
import dordevik.ui.ComposableLambdas
import dordevik.ui.DispatchFunction2
import dordevik.ui.InstitutionPickerViewModel
import eldelia.ActionHandler
import eldelia.ConsentCallbacks
import eldelia.EldeLiaContentState
import eldelia.EldeLiaContentViewModel
import eldelia.ViewModelInitializer
import forms.FormFieldEntry
import hosts.StarterHost
import institutions.InstitutionList
import kotlinx.coroutines.launch
import launchers.PaymentLauncherRegistry
import presentation.AuthFlowState
import presentation.SheetViewState
import runtime.Node
import starters.BrowserAuthStarter
import state.ScreenState
import tokenconfig.TokenConfig
import tokenflow.TokenSession
import kotlin.time.Duration.Companion.seconds

/**
 * The bank-account sheet: it starts on the pane that its `referrer` names. The consent pane shows
 * the terms (its link opens in a browser) and asks for agreement; the institution picker then lists
 * and searches the institutions it was given; the chosen bank's authorisation opens in the browser.
 * Its return URL finishes the sheet with the session made for the institution, and for a token, the
 * token that the session carries, or with the bank's reason for failing.
 */
class FinancialConnectionsSheetActivity : CompatActivity() {
    val composer by lazy { hostComposer(this) }
    lateinit var consent: EldeLiaContentViewModel
        private set
    lateinit var picker: InstitutionPickerViewModel
        private set

    /** What the screen shows. */
    var screen: Node? = null
        private set
    private var agreed = false
    private var auth = SheetViewState(Pane.PARTNER_AUTH)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = intent.extras!!
        consent = ViewModelInitializer(SheetComponent(), 0).invoke(creationExtras(this)) as EldeLiaContentViewModel
        val pane = u_2(getString(R.string.bank_consent_title), arguments.getString("termsUrl")!!)
        consent.setState { ActionHandler(0, 0).invoke(it, Async.a_3(EldeLiaContentState.Payload(pane))) as EldeLiaContentState }
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val institutions = (arguments.getSerializable("institutions") as List<Map<String, String>>).map { r_2(it["id"]!!, it["name"]!!) }
        picker = InstitutionPickerViewModel(arguments, InstitutionList(institutions), arguments.getString("clientSecret")!!, ::complete)
        refresh()
    }

    fun refresh() {
        // The consent pane asks for its link through its effect, which is cleared once the link is open.
        (consent.state.value.viewEffect as? EldeLiaContentState.ViewEffect.OpenUrl)?.let { effect ->
            consent.setState { it.copy(viewEffect = null) }
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(effect.url)))
        }
        screen = composer.compose { c ->
            IndicatorBox(d_2, c as L0.j_2, 0)
            if (picker.state.pane == Pane.CONSENT) consentPane(c) else institutionPicker(c)
        }
    }

    private fun consentPane(c: L0.j_2) {
        val payload = consent.state.value.payload
        if (payload !is Async.a_3) {
            ActionHandler(0).invoke(c, 0)
            return
        }
        val pane = payload.a.eldeLiaContentPane
        drawText(c, pane.a)
        val terms = onClick { ConsentCallbacks(0, consent, pane.b).invoke(Unit); refresh() }
        ActionButton(true, getString(R.string.bank_terms), terms, d_2.a_2.a, getString(R.string.bank_terms_text), c, 1)
        val agreement = ActionHandler(1, 0).invoke(agreed, getString(R.string.bank_agree_box)) as FormFieldEntry
        c.beginEmit(Node("Checkbox").also {
            it.props["checked"] = agreement.isComplete
            it.props["onClick"] = { agreed = !agreed; refresh() }
        })
        drawText(c, agreement.value)
        c.endEmit()
        val agree = onClick { picker.agree(); refresh() }
        LoadingButton(agree, d_2, ButtonVariant.Primary, ButtonStyle.Default, agreement.isComplete, false, textContent(getString(R.string.bank_agree)), c, 0, 0)
    }

    private fun institutionPicker(c: L0.j_2) {
        val item = object : LazyItemScope {}
        val search = object : Function1<String, Unit> {
            override fun invoke(p1: String) = Unit.also { picker.search(p1); refresh() }
        }
        val icon = object : Function2<L0.j_2, Int, Unit> {
            override fun invoke(p1: L0.j_2, p2: Int) = Unit.also { ComposableLambdas.searchIconItem() }
        }
        val none = object : Function2<L0.j_2, Int, Unit> {
            override fun invoke(p1: L0.j_2, p2: Int) = Unit
        }
        val label = T0.a_2(0, { _: Any?, _: Any? -> ComposableLambdas.titleItem() })
        OutlinedButtonContent(d_2, 1f, D0.f_2(8f), picker.query, search, true, label, icon, none, false, E0.v0_2(), E0.u0_2()).invoke(c, 0)
        ComposableLambdas.divider8Item(item)
        if (picker.query.isBlank()) ComposableLambdas.headerItem(item)
        ComposableLambdas.divider24Item(item)
        @Suppress("UNCHECKED_CAST")
        val shown = ((picker.view.institutions as Async.a_3<InstitutionList>?)?.a?.data).orEmpty()
        if (shown.isEmpty()) {
            DispatchFunction2(IllegalStateException(getString(R.string.bank_no_results, picker.query)), 0, 2).invoke(c, 0)
        } else {
            val results = resources.getQuantityString(R.plurals.bank_results, shown.size, shown.size)
            DispatchFunction2(ScreenState(results, shown, ::authorise), 1).invoke(c, 0)
        }
    }

    /** The partner-auth pane: the bank's authorisation in the browser, which hands back the return URL as a link. */
    private fun authorise(bank: r_2) {
        picker.select(bank)
        val back = "stripe-auth://link-accounts/$packageName/authentication_return"
        val starter = ConsentCallbacks(6, Xe.e_2.a(PaymentLauncherRegistry(null)), LegacyStarterConfig(AUTHORISE)).invoke(StarterHost(this))
        (starter as BrowserAuthStarter).start(PaymentBrowserAuthContract.a_2(getString(R.string.bank_auth_url, bank.b, Uri.encode(back)), back))
    }

    @Deprecated("The legacy browser starter's result")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        returned(data)
    }

    /** The return URL as Android delivers it from the browser: a link to this single-top sheet. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        returned(intent)
    }

    /** The return URL: success completes the session; a failure finishes with the bank's reason, or the failed state's message when none is given. */
    private fun returned(data: Intent?) {
        val url = data?.data ?: return
        if (url.getQueryParameter("status") == "success") return picker.authorised()
        auth = ConsentCallbacks(url.toString(), url.getQueryParameter("error_reason").orEmpty()).invoke(auth) as SheetViewState
        setResult(RESULT_CANCELED, Intent().putExtra(StripeSdkModule.EXTRA_ERROR, (auth.authFlowState as AuthFlowState.Failed).run { reason.ifEmpty { message } }))
        finish()
    }

    /** Finishes with the session made for the chosen institution; a token is read from the session it was made for. */
    private fun complete(session: FinancialConnectionsSession) {
        val institution = picker.manifest.activeInstitution!!
        val response = hashMapOf<String, Any?>("session" to session.id, "institution" to hashMapOf("id" to institution.b, "name" to institution.c))
        if (!intent.getBooleanExtra(StripeSdkModule.EXTRA_TOKEN, false)) return finish(response)
        lifecycleScope.launch {
            val step = TokenSession(Handler(mainLooper)).also { ConsentCallbacks(1, it, TokenConfig(30.seconds)).invoke(session.clientSecret) }
            runCatching { KeyDerivation().apply { state = picker.sessions }.retrieveSessionWithToken(session.clientSecret).also { check(!step.timedOut) { "The token request timed out." } } }
                .onSuccess { (_, token) -> finish(response.apply { put("token", token.id) }) }
                .onFailure { setResult(RESULT_CANCELED, Intent().putExtra(StripeSdkModule.EXTRA_ERROR, it.message)); finish() }
        }
    }

    private fun finish(response: HashMap<String, Any?>) {
        setResult(RESULT_OK, Intent().putExtra(StripeSdkModule.EXTRA_RESULT, response))
        finish()
    }

    companion object {
        const val AUTHORISE = 4640
    }
}
