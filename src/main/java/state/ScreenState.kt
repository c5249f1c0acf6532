package state

import com.stripe.android.financialconnections.model.r_2

/** What a list screen shows: its title and its institutions, which [onSelect] is told a click on. */
data class ScreenState(val title: String, val institutions: List<r_2>, val onSelect: (r_2) -> Unit = {})
