package app.messaging

/** A reply that is sent with [send]; MessageChannel.MessageHandler hands the channel's reply on as one. */
fun interface ReplySink {
    fun send(reply: Any?)
}
