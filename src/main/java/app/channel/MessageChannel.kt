package app.channel

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/** Flutter's BasicMessageChannel under this package's name, with the handler and reply forms its callers use. */
open class MessageChannel<T>(messenger: BinaryMessenger, name: String, codec: MessageCodec<T>, taskQueue: Any? = null) :
    BasicMessageChannel<T>(messenger, name, codec, taskQueue) {

    /** A Flutter message handler that takes each message in [handleMessage]. */
    interface MessageHandler : BasicMessageChannel.MessageHandler<Any?> {
        fun handleMessage(message: Any?, reply: MessageReply)

        override fun onMessage(message: Any?, reply: MessageReply) = handleMessage(message, reply)
    }

    /** A Flutter reply callback; one that overrides [handleReply] takes the answer there. */
    interface Reply : BasicMessageChannel.Reply<Any?> {
        fun handleReply(message: Any?) {}

        override fun reply(reply: Any?) = handleReply(reply)
    }
}
