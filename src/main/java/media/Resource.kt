package media

/** A media resource that takes the messages sent to it. */
class Resource(private val receiver: (Any) -> Unit) {
    fun deliver(message: Any) = receiver(message)
}
