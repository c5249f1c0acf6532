/*
 * Keeps the shopping details state in a private mutable flow and exposes it read-only. Factory
 * builds a view model from an initial state.
 */
package shopping

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The view model of the shopping details sheet. */
class ShoppingDetailsViewModel(initialState: ShoppingDetailsState) : ViewModel() {
    private val mutableState = MutableStateFlow(initialState)
    val state: StateFlow<ShoppingDetailsState> = mutableState

    fun interface Factory {
        fun create(initialState: ShoppingDetailsState): ShoppingDetailsViewModel
    }
}
