package app.receiver

import app.messages.Messages

/** Takes the payloads Dart sends and hands each to [onPayload]. */
class MessageReceiver(val onPayload: (Messages.Payload) -> Unit) {
    fun receive(payload: Messages.Payload) = onPayload(payload)
}
