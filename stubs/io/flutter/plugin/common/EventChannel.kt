/*
 * Stand-in for Flutter's EventChannel: a stream of events from the host to Dart. Dart's "listen" and
 * "cancel" calls reach the stream handler; events go back on the same channel as method envelopes.
 */
package io.flutter.plugin.common

class EventChannel(val messenger: BinaryMessenger, val name: String) {
    private val codec = StandardMethodCodec.INSTANCE

    interface EventSink {
        fun success(event: Any?)

        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)

        fun endOfStream()
    }

    interface StreamHandler {
        fun onListen(arguments: Any?, events: EventSink)

        fun onCancel(arguments: Any?)
    }

    fun setStreamHandler(handler: StreamHandler?) {
        messenger.setMessageHandler(name, handler?.let { h ->
            BinaryMessenger.BinaryMessageHandler { bytes, reply ->
                val call = codec.decodeMethodCall(bytes)
                when (call.method) {
                    "listen" -> h.onListen(call.arguments, object : EventSink {
                        override fun success(event: Any?) = messenger.send(name, codec.encodeSuccessEnvelope(event))
                        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
                            messenger.send(name, codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails))
                        override fun endOfStream() = messenger.send(name, null)
                    })
                    "cancel" -> h.onCancel(call.arguments)
                }
                reply.reply(codec.encodeSuccessEnvelope(null))
            }
        })
    }
}
