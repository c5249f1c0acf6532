/*
 * Stand-in for the payment SDK's link view model (obfuscated name): F the email as state.
 */
package Eb

import kotlinx.coroutines.flow.MutableStateFlow

open class j_2 {
    @JvmField
    val F = MutableStateFlow<Any?>(null)
}
