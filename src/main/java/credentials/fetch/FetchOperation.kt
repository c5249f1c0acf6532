package credentials.fetch

import credentials.callbacks.CredentialResponse
import credentials.errors.CredentialError

/** A get-credential request and the callback told its result or error. */
class FetchOperation(@JvmField val callback: Callback) {
    interface Callback {
        fun onResult(response: CredentialResponse)
        fun onError(error: CredentialError)
    }
}
