/*
 * Stand-in for the Flutter engine. It runs no Dart: its DartExecutor is an in-process BinaryMessenger
 * that hands each message to the handler set on its channel, and it keeps the platform-view registry
 * that the host gives it.
 */
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.platform.PlatformViewRegistry
import java.nio.ByteBuffer

class FlutterEngine(val context: Context, val platformViewRegistry: PlatformViewRegistry) {
    val dartExecutor = DartExecutor()

    class DartExecutor : BinaryMessenger {
        /** The handlers set so far, by channel name. */
        val handlers = LinkedHashMap<String, BinaryMessenger.BinaryMessageHandler>()

        override fun send(channel: String, message: ByteBuffer?, callback: BinaryMessenger.BinaryReply?) {
            val handler = handlers[channel]
            // As in Flutter, a message on a channel with no handler is answered with null.
            if (handler == null) callback?.reply(null)
            else handler.onMessage(message) { reply -> callback?.reply(reply?.also { it.rewind() }) }
        }

        override fun setMessageHandler(channel: String, handler: BinaryMessenger.BinaryMessageHandler?) {
            if (handler == null) handlers.remove(channel) else handlers[channel] = handler
        }
    }
}
