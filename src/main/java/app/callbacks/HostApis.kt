package app.callbacks

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/** Sets each handler on its channel, [prefix] and the method's name, with [codec], as a pigeon setUp does. */
fun setUpHandlers(messenger: BinaryMessenger, prefix: String, codec: MessageCodec<Any?>, handlers: Map<String, BasicMessageChannel.MessageHandler<Any?>>) {
    for ((name, handler) in handlers) BasicMessageChannel(messenger, prefix + name, codec).setMessageHandler(handler)
}
