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

    /** A value of a plug-in's own pigeon type (129 and up): its fields as a list, or an enum's index. */
    data class Typed(val type: Int, val value: Any?)

    object Codec : StandardMessageCodec() {
        override fun writeValue(stream: ByteArrayOutputStream, value: Any?) =
            when (value) {
                is Ref -> { stream.write(128); super.writeValue(stream, value.id) }
                is Typed -> { stream.write(value.type); super.writeValue(stream, value.value) }
                else -> super.writeValue(stream, value)
            }

        override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? = when (val code = type.toInt() and 0xFF) {
            128 -> Ref(readValue(buffer) as Long)
            in 129..255 -> Typed(code, readValue(buffer))
            else -> super.readValueOfType(type, buffer)
        }
    }

    /** Sends [args] on [channel] (null when there are none) and answers what the host replied, once the main thread is idle. */
    fun call(channel: String, vararg args: Any?): Any? {
        var answer: Any? = NONE
        send(channel, *args) { answer = it }
        idle()
        return answer
    }

    /** Sends [args] on [channel] and hands the host's reply, whenever it comes, to [reply]. */
    fun send(channel: String, vararg args: Any?, reply: (Any?) -> Unit) =
        BasicMessageChannel(end, channel, Codec).send(if (args.isEmpty()) null else args.toList()) { reply(it) }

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
