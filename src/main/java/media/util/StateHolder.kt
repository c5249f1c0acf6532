package media.util

import android.os.Handler
import android.os.Looper

/** A state, the listeners told of it on [handler]'s thread, and the updates still pending. */
class StateHolder(@JvmField var state: Any?, looper: Looper) {
    /** The thread a holder's listeners run on. */
    class HandlerRef(private val handler: Handler) {
        fun looper(): Looper = handler.looper

        fun post(task: Runnable): Boolean = handler.post(task)
    }

    @JvmField val handler = HandlerRef(Handler(looper))
    @JvmField var pendingCount = 0
    @JvmField val listeners = ArrayList<(Any?) -> Unit>()

    fun notifyState(state: Any?) = listeners.forEach { it(state) }
}
