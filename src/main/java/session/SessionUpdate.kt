package session

/** A change in a session: its id and new state. */
data class SessionUpdate(@JvmField val sessionId: String, @JvmField val state: String)
