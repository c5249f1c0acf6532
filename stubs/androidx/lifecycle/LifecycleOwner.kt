/*
 * Stand-in for androidx.lifecycle's LifecycleOwner, Lifecycle and lifecycleScope: the owner's scope
 * runs on the main looper and is cancelled when the lifecycle is destroyed.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

interface LifecycleOwner {
    val lifecycle: Lifecycle
}

class Lifecycle {
    val coroutineScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + MainLooperDispatcher) }

    fun destroy() = coroutineScope.cancel()
}

val LifecycleOwner.lifecycleScope: CoroutineScope
    get() = lifecycle.coroutineScope
