package tokenflow

import android.os.Handler

/** A token-request session on [handler]: it runs its [request] until the request finishes or times out. */
class TokenSession(@JvmField val handler: Handler) {
    @JvmField
    var request: TokenRequest? = null

    @Volatile
    var timedOut = false
        private set

    fun start() {
        request?.start()
    }

    /** Ends the running request once its time is up. */
    fun timeout() {
        timedOut = true
        request?.cancel()
    }
}
