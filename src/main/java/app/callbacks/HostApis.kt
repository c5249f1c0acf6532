package app.callbacks

import app.storage.ErrorWrapper
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/** Sets each handler on its channel, [prefix] and the method's name, with [codec], as a pigeon setUp does. */
fun setUpHandlers(messenger: BinaryMessenger, prefix: String, codec: MessageCodec<Any?>, handlers: Map<String, BasicMessageChannel.MessageHandler<Any?>>) {
    for ((name, handler) in handlers) BasicMessageChannel(messenger, prefix + name, codec).setMessageHandler(handler)
}

/** A host method that has no handler kind of its own: answers [body] of the message's arguments as pigeon does, its result in a list, or the error's. */
fun answer(body: (List<Any?>) -> Any?) = BasicMessageChannel.MessageHandler<Any?> { message, reply ->
    reply.reply(try { listOf(body(message as List<Any?>? ?: listOf())) } catch (e: Throwable) { ErrorWrapper.wrapError(e) })
}
