package session

/** Counts how long a session has been idle; its host's session expires after five idle minutes. */
class SessionTimer(@JvmField val host: Host) {
    @JvmField var idleMillis = 0L

    class Host(@JvmField val `this$0`: Session)

    class Session {
        @JvmField var expired = false
    }
}
