/*
 * Stand-in for androidx.lifecycle's LifecycleOwner, Lifecycle, LifecycleEventObserver and lifecycleScope:
 * the lifecycle tells its observers of each event its owner hands it; the owner's scope runs on the main
 * looper and is cancelled when the lifecycle is destroyed.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

interface LifecycleOwner {
    val lifecycle: Lifecycle
}

fun interface LifecycleEventObserver {
    fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event)
}

class Lifecycle {
    enum class Event { ON_START, ON_STOP, ON_DESTROY }

    private val observers = ArrayList<LifecycleEventObserver>()

    val coroutineScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + MainLooperDispatcher) }

    fun addObserver(observer: LifecycleEventObserver) = observers.add(observer)

    fun handleLifecycleEvent(owner: LifecycleOwner, event: Event) = ArrayList(observers).forEach { it.onStateChanged(owner, event) }

    fun destroy() = coroutineScope.cancel()
}

val LifecycleOwner.lifecycleScope: CoroutineScope
    get() = lifecycle.coroutineScope
