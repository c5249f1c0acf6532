package dordevik.ui

import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest.Pane
import com.stripe.android.financialconnections.presentation.Async
import institutions.InstitutionList

/**
 * The state of the institution picker: the pane it was opened from, the featured institutions, the
 * search results, and the session being created for the chosen institution.
 */
data class DordeVikState(
    val pane: Pane? = null,
    val payload: Async<InstitutionList> = Async.Uninitialized,
    val searchInstitutions: Async<InstitutionList> = Async.Uninitialized,
    val createSessionForInstitution: Async<Any?> = Async.Uninitialized,
    val institutionId: String? = null,
)
