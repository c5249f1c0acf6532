package credentials.callbacks

/** The credential a fetch returned. */
class CredentialResponse(@JvmField val credential: Any?)

/** Takes the result of a credential operation. */
fun interface Receiver<T> {
    fun send(result: T)
}
