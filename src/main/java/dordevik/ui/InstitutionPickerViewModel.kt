package dordevik.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.stripe.android.financialconnections.model.FinancialConnectionsSession
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest.Pane
import com.stripe.android.financialconnections.model.r_2
import com.stripe.android.financialconnections.presentation.Async
import holders.StateHolder
import institutions.InstitutionList
import kotlin.jvm.internal.PropertyReference1Impl
import payments.SessionRepository
import viewstate.ViewState

/**
 * The institution picker's view model. Its state starts on the pane that the sheet's arguments name,
 * with the [featured] institutions as its payload; agreeing to the consent shows the picker, a search
 * filters the institutions by name, and the bank's authorisation of the chosen one creates the session for it. Observers of the state's requests keep the view
 * state's institutions and hand the created session to [onSession].
 */
class InstitutionPickerViewModel(
    arguments: Bundle?,
    private val featured: InstitutionList,
    private val clientSecret: String,
    private val onSession: (FinancialConnectionsSession) -> Unit,
) : ViewModel() {
    private val holder = StateHolder()
    val state: DordeVikState get() = holder.provider().state.value as DordeVikState
    var view = ViewState()
        private set
    var manifest = FinancialConnectionsSessionManifest(Pane.INSTITUTION_PICKER)
        private set
    var query = ""
        private set

    /** The sessions made here, by client secret. */
    val sessions = SessionRepository()

    private val observers = listOf<Pair<PropertyReference1Impl, (Any?) -> Unit>>(
        PayloadPropertyRef.INSTANCE to ::show,
        SearchInstitutionsPropertyRef.INSTANCE to ::show,
        CreateSessionPropertyRef.INSTANCE to { session -> onSession(session as FinancialConnectionsSession) },
    )

    init {
        ViewBindingFunction1(0, arguments, holder).invoke(null)
        setState { it.copy(payload = Async.a_3(featured)) }
    }

    /** Applies [reducer]; each observed request that newly succeeded hands its value on. */
    private fun setState(reducer: (DordeVikState) -> Any?) {
        val old = state
        holder.provider().subscribe(reducer(old))
        for ((property, onSuccess) in observers) {
            val value = property.get(state)
            if (value != property.get(old) && value is Async.a_3<*>) onSuccess(value.a)
        }
    }

    private fun show(institutions: Any?) {
        view = ResultDispatchFunction1(institutions, 3).invoke(view) as ViewState
    }

    fun agree() = setState { it.copy(pane = Pane.INSTITUTION_PICKER) }

    fun search(text: String) {
        query = text
        setState { it.copy(searchInstitutions = Async.a_3(InstitutionList(featured.data.filter { bank -> bank.c.contains(text.trim(), true) }))) }
    }

    fun select(institution: r_2) {
        setState { DispatchFunction2(institution, 0).invoke(it, Async.Loading) }
        manifest = ResultDispatchFunction1(institution, 0).invoke(manifest) as FinancialConnectionsSessionManifest
    }

    /** The bank authorised the chosen institution. */
    fun authorised() {
        val institution = manifest.activeInstitution!!
        val session = FinancialConnectionsSession.complete(clientSecret, institution.b)
        sessions.sessions[clientSecret] = session
        setState { DispatchFunction2(institution, 0).invoke(it, Async.a_3(session)) }
    }
}
