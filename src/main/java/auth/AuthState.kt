package auth

import async.AsyncValue

/** The state of a sign-in: email, id, consent and the async payload of the attempt. */
data class AuthState(val email: String?, val id: String?, val consent: Any?, val payload: AsyncValue?, val error: Any?) {
    data class Payload(val status: Status) {
        enum class Status { AUTHENTICATING, AUTHENTICATED, FAILED }
    }

    companion object {
        /** A copy with id, consent and payload given, keeping each whose mask bit (2, 4, 8) is set. */
        fun copyWith(state: AuthState, id: String?, consent: Any?, payload: AsyncValue?, mask: Int): AuthState = state.copy(
            id = if (mask and 2 != 0) state.id else id,
            consent = if (mask and 4 != 0) state.consent else consent,
            payload = if (mask and 8 != 0) state.payload else payload
        )
    }
}
