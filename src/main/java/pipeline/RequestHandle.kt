package pipeline

import signals.Signal

/** A handle on a capture request session; firing the request's signal aborts the request. */
class RequestHandle(@JvmField val session: Session) {
    class Session {
        @JvmField var request: Request? = null
    }

    class Request(@JvmField val signal: Signal)
}
