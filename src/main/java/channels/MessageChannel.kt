package channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/** Flutter's BasicMessageChannel under this package's name, with the handler and reply forms its callers use. */
open class MessageChannel<T>(messenger: BinaryMessenger, name: String, codec: MessageCodec<T>, taskQueue: Any? = null) :
    BasicMessageChannel<T>(messenger, name, codec, taskQueue) {

    /** A Flutter message handler. */
    interface Handler : BasicMessageChannel.MessageHandler<Any?>

    /** A Flutter reply callback; one that overrides [handleChannelMessage] takes the answer there. */
    interface Reply : BasicMessageChannel.Reply<Any?> {
        fun handleChannelMessage(reply: Any?) {}

        override fun reply(reply: Any?) = handleChannelMessage(reply)
    }
}
