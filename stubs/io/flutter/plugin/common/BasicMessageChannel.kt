/*
 * Stand-in for Flutter's BasicMessageChannel: a named channel on a BinaryMessenger whose messages are
 * encoded with a MessageCodec.
 */
package io.flutter.plugin.common

open class BasicMessageChannel<T>(
    val messenger: BinaryMessenger,
    val name: String,
    val codec: MessageCodec<T>,
    @Suppress("UNUSED_PARAMETER") taskQueue: Any? = null
) {
    fun interface Reply<T> {
        fun reply(reply: T?)
    }

    fun interface MessageHandler<T> {
        fun onMessage(message: T?, reply: Reply<T>)
    }

    fun send(message: T?) = send(message, null)

    fun send(message: T?, callback: Reply<T>?) {
        messenger.send(name, codec.encodeMessage(message), callback?.let { c ->
            BinaryMessenger.BinaryReply { bytes -> c.reply(codec.decodeMessage(bytes)) }
        })
    }

    /**
     * The constructor's task queue is not passed on here, unlike Flutter, which sets the handler
     * on the messenger with that queue.
     */
    fun setMessageHandler(handler: MessageHandler<T>?) {
        messenger.setMessageHandler(name, handler?.let { h ->
            BinaryMessenger.BinaryMessageHandler { bytes, reply ->
                h.onMessage(codec.decodeMessage(bytes)) { value -> reply.reply(codec.encodeMessage(value)) }
            }
        })
    }
}
