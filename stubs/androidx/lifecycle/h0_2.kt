/*
 * Stand-in for androidx.lifecycle's ViewModelKt under its obfuscated name: a() is viewModelScope.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object h0_2 {
    @JvmStatic
    fun a(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
