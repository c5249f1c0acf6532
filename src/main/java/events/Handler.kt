package events

/** Hands each event to its receiver. */
class Handler(private val receiver: (Event) -> Unit) {
    fun handle(event: Event) = receiver(event)
}
