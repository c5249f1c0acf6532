/*
 * Stand-in for Flutter's MethodChannel: named method calls on a BinaryMessenger, encoded with a
 * StandardMethodCodec, each answered through a Result (success, error, or not implemented).
 */
package io.flutter.plugin.common

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/** One method call: its name and its arguments. */
class MethodCall(@JvmField val method: String, @JvmField val arguments: Any?) {
    @Suppress("UNCHECKED_CAST")
    fun <T> arguments(): T? = arguments as T?

    /** The argument under [key] of a map argument. */
    @Suppress("UNCHECKED_CAST")
    fun <T> argument(key: String): T? = (arguments as Map<*, *>?)?.get(key) as T?
}

/** Encodes a call as a list [method, arguments], and a reply as an envelope: [0, result] or [1, code, message, details]. */
class StandardMethodCodec(private val messageCodec: StandardMessageCodec = StandardMessageCodec.INSTANCE) {
    fun encodeMethodCall(call: MethodCall): ByteBuffer? = messageCodec.encodeMessage(listOf(call.method, call.arguments))

    fun decodeMethodCall(message: ByteBuffer?): MethodCall {
        val call = messageCodec.decodeMessage(message) as List<*>
        return MethodCall(call[0] as String, call[1])
    }

    fun encodeSuccessEnvelope(result: Any?): ByteBuffer? = messageCodec.encodeMessage(listOf(0, result))

    fun encodeErrorEnvelope(code: String, message: String?, details: Any?): ByteBuffer? =
        messageCodec.encodeMessage(listOf(1, code, message, details))

    /** Calls [result] with what an envelope holds; an empty reply is a method that was not implemented. */
    fun decodeEnvelope(envelope: ByteBuffer?, result: MethodChannel.Result) {
        val decoded = messageCodec.decodeMessage(envelope) as List<*>? ?: return result.notImplemented()
        if (decoded[0] == 0) result.success(decoded[1]) else result.error(decoded[1] as String, decoded[2] as String?, decoded[3])
    }

    companion object {
        @JvmField val INSTANCE = StandardMethodCodec()
    }
}

class MethodChannel @JvmOverloads constructor(
    val messenger: BinaryMessenger,
    val name: String,
    val codec: StandardMethodCodec = StandardMethodCodec.INSTANCE
) {
    interface Result {
        fun success(result: Any?)

        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)

        fun notImplemented()
    }

    fun interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }

    @JvmOverloads
    fun invokeMethod(method: String, arguments: Any?, callback: Result? = null) {
        messenger.send(name, codec.encodeMethodCall(MethodCall(method, arguments)), callback?.let { c ->
            BinaryMessenger.BinaryReply { codec.decodeEnvelope(it, c) }
        })
    }

    fun setMethodCallHandler(handler: MethodCallHandler?) {
        messenger.setMessageHandler(name, handler?.let { h ->
            BinaryMessenger.BinaryMessageHandler { bytes, reply ->
                val call = codec.decodeMethodCall(bytes)
                try {
                    h.onMethodCall(call, object : Result {
                        override fun success(result: Any?) = reply.reply(codec.encodeSuccessEnvelope(result))
                        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
                            reply.reply(codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails))
                        override fun notImplemented() = reply.reply(null)
                    })
                } catch (e: RuntimeException) {
                    reply.reply(codec.encodeErrorEnvelope("error", e.message, null))
                }
            }
        })
    }
}
