package tokenflow

import android.os.Handler

/** A request for a token, answered on [handler]; it is pending until started, then running until cancelled. */
class TokenRequest(val token: String, val handler: Handler) {
    enum class Status { Pending, Running, Cancelled }

    @Volatile
    var status = Status.Pending
        private set

    fun start() {
        if (status == Status.Pending) status = Status.Running
    }

    fun cancel() {
        status = Status.Cancelled
    }
}
