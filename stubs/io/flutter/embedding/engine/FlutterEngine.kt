/*
 * Stand-in for the Flutter engine. It runs no Dart: its DartExecutor is an in-process BinaryMessenger
 * whose [DartExecutor.dart] end stands where Dart does. What one end sends reaches the handler that
 * the other end set on that channel. It keeps the platform-view registry that the host gives it.
 */
package io.flutter.embedding.engine

import android.content.Context
import android.util.Log
import io.flutter.embedding.engine.renderer.FlutterRenderer
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.platform.PlatformViewRegistry
import java.nio.ByteBuffer

class FlutterEngine(val context: Context, val platformViewRegistry: PlatformViewRegistry) {
    val dartExecutor = DartExecutor()

    /** The engine's renderer, which hands out the textures that plug-ins draw into. */
    val renderer = FlutterRenderer()

    /** One end of the channel between Dart and the host: its handlers take what the other end sends. */
    open class End : BinaryMessenger {
        /** The handlers set on this end so far, by channel name. */
        val handlers = LinkedHashMap<String, BinaryMessenger.BinaryMessageHandler>()
        internal lateinit var other: End

        override fun send(channel: String, message: ByteBuffer?, callback: BinaryMessenger.BinaryReply?) {
            // As in Flutter, a message on a channel with no handler is answered with null, and so is
            // one whose handler throws before it replied, once the exception is logged. The sender's
            // reply code runs once; an exception it throws is logged as Flutter does, not taken for the handler's.
            val handler = other.handlers[channel] ?: return callback?.reply(null) ?: Unit
            var replied = false
            try {
                handler.onMessage(message) { reply ->
                    replied = true
                    try {
                        callback?.reply(reply?.also { it.rewind() })
                    } catch (e: Exception) {
                        Log.e("DartMessenger", "Uncaught exception in binary message reply handler", e)
                    }
                }
            } catch (e: Exception) {
                Log.e("DartMessenger", "Uncaught exception in binary message listener", e)
                if (!replied) callback?.reply(null)
            }
        }

        override fun setMessageHandler(channel: String, handler: BinaryMessenger.BinaryMessageHandler?) {
            if (handler == null) handlers.remove(channel) else handlers[channel] = handler
        }
    }

    /** The host's end; [dart] is the end where Dart sends from and sets its handlers. */
    class DartExecutor : End() {
        val dart = End()

        init {
            other = dart
            dart.other = this
        }
    }
}
