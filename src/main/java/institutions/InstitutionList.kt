package institutions

import com.stripe.android.financialconnections.model.r_2

/** A list of financial institutions, as a search returns it. */
data class InstitutionList(val data: List<r_2>)
