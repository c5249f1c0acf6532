package messaging

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/** Flutter's BasicMessageChannel under this package's name. */
open class MessageChannel<T>(messenger: BinaryMessenger, name: String, codec: MessageCodec<T>, taskQueue: Any? = null) :
    BasicMessageChannel<T>(messenger, name, codec, taskQueue) {

    /** A Flutter reply callback. */
    interface Reply<T> : BasicMessageChannel.Reply<T>
}
