/*
 * Launches confirmationInit on the view model's scope in the background context; the function
 * returns without waiting for it.
 */
package stripe.challenge

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun ConfirmationViewModel.initViewModel() {
    viewModelScope.launch {
        withContext(contexts.background) {
            confirmationInit()
        }
    }
}
