/*
 * Stand-in for kotlinx-coroutines' BuildersKt under its obfuscated name: I() is launch; X() is
 * CoroutineScope(context) for a context and MutableStateFlow(value) for any other value.
 */
package C8

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object r_2 {
    @JvmStatic
    fun I(scope: CoroutineScope, context: CoroutineContext?, block: suspend (CoroutineScope) -> Unit, mask: Int): Job =
        scope.launch(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context) { block(this) }

    @JvmStatic
    fun X(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

    @JvmStatic
    fun <T> X(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
