package state

import com.stripe.android.financialconnections.model.r_2

/** What a list screen shows: its title and its institutions. */
data class ScreenState(val title: String, val institutions: List<r_2>)
