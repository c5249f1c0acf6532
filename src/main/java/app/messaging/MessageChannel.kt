package app.messaging

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/** Flutter's BasicMessageChannel under this package's name, with the handler and reply forms its callers use. */
open class MessageChannel<T>(messenger: BinaryMessenger, name: String, codec: MessageCodec<T>, taskQueue: Any? = null) :
    BasicMessageChannel<T>(messenger, name, codec, taskQueue) {

    /** A Flutter message handler. */
    interface Handler : BasicMessageChannel.MessageHandler<Any?>

    /** A handler that answers through a [ReplySink]. */
    interface MessageHandler : Handler {
        fun onMessage(message: Any?, reply: ReplySink)

        override fun onMessage(message: Any?, reply: MessageReply) = onMessage(message, ReplySink { reply.reply(it) })
    }

    /** A Flutter reply callback. */
    interface Reply : BasicMessageChannel.Reply<Any?>

    /** A reply callback that takes the answer in [onReply]. */
    interface ReplyCallback : Reply {
        fun onReply(reply: Any?)

        override fun reply(reply: Any?) = onReply(reply)
    }
}
