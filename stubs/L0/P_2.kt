/*
 * Stand-in for Compose's effects (obfuscated name): d is LaunchedEffect, which starts the
 * suspending effect when its key first appears or changes.
 */
package L0

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object P_2 {
    @JvmStatic
    fun d(composer: runtime.Composer, key: Any?, effect: Any?) {
        if (!composer.changed(key)) return
        @Suppress("UNCHECKED_CAST")
        val block = effect as suspend CoroutineScope.() -> Any?
        block.startCoroutine(CoroutineScope(Dispatchers.Unconfined), Continuation(EmptyCoroutineContext) { it.getOrThrow() })
    }
}
