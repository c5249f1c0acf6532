package app

import android.os.Looper
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The Dart side in tests: starts the app as its launcher does and talks on the engine's channels as Dart would. */
class Dart {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity get() = controller.get()
    val engine get() = activity.flutterEngine
    private val end get() = engine.dartExecutor.dart

    /** An object that Dart holds by its identifier, written and read as pigeon's instance type. */
    data class Ref(val id: Long)

    /** A pigeon enum value: its type in the codec (129 on) and its index. */
    data class Enum(val type: Int, val index: Int)

    object Codec : StandardMessageCodec() {
        override fun writeValue(stream: ByteArrayOutputStream, value: Any?) = when (value) {
            is Ref -> { stream.write(128); super.writeValue(stream, value.id) }
            is Enum -> { stream.write(value.type); super.writeValue(stream, value.index) }
            else -> super.writeValue(stream, value)
        }

        override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? = when (val code = type.toInt() and 0xFF) {
            128 -> Ref(readValue(buffer) as Long)
            in 129..255 -> Enum(code, (readValue(buffer) as Number).toInt())
            else -> super.readValueOfType(type, buffer)
        }
    }

    /** Sends [args] on [channel] (null when there are none) and answers what the host replied, once the main thread is idle. */
    fun call(channel: String, vararg args: Any?): Any? {
        var answer: Any? = NONE
        BasicMessageChannel(end, channel, Codec).send(if (args.isEmpty()) null else args.toList()) { answer = it }
        idle()
        return answer
    }

    /** Calls [method] on the method channel [channel] and answers the result, ["error", code, message, details] or "notImplemented". */
    fun invoke(channel: String, method: String, arguments: Any? = null): Any? {
        var answer: Any? = NONE
        MethodChannel(end, channel).invokeMethod(method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) { answer = result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answer = listOf("error", errorCode, errorMessage, errorDetails) }
            override fun notImplemented() { answer = "notImplemented" }
        })
        idle()
        return answer
    }

    /** Answers the host's calls on [channel] with [reply] as Dart's handler would, and keeps each message. */
    fun answer(channel: String, reply: (Any?) -> Any? = { null }): MutableList<Any?> {
        val received = ArrayList<Any?>()
        BasicMessageChannel(end, channel, Codec).setMessageHandler { message, r -> received += message; r.reply(reply(message)) }
        return received
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    companion object {
        /** What [call] answers when no reply came. */
        val NONE = Any()
    }
}
