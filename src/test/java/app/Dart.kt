package app

import android.app.Activity
import android.os.Looper
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicReference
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

    /** A value of one of a codec's own types (above 128): a data class's list of fields, or an enum's index. */
    data class Data(val type: Int, val value: Any?)

    object Codec : StandardMessageCodec() {
        override fun writeValue(stream: ByteArrayOutputStream, value: Any?) = when (value) {
            is Ref -> { stream.write(128); super.writeValue(stream, value.id) }
            is Data -> { stream.write(value.type); super.writeValue(stream, value.value) }
            else -> super.writeValue(stream, value)
        }

        override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? = when (val t = type.toInt() and 0xFF) {
            128 -> Ref(readValue(buffer) as Long)
            in 129..255 -> Data(t, readValue(buffer))
            else -> super.readValueOfType(type, buffer)
        }
    }

    /** Sends [args] on [channel] (null when there are none) and answers what the host replied, waiting up to a second for it. */
    fun call(channel: String, vararg args: Any?): Any? {
        val answer = AtomicReference<Any?>(NONE)
        BasicMessageChannel(end, channel, Codec).send(if (args.isEmpty()) null else args.toList()) { answer.set(it) }
        return await(answer::get)
    }

    /** Sends [args] on [channel] and hands the host's reply, whenever it comes, to [reply]. */
    fun send(channel: String, vararg args: Any?, reply: (Any?) -> Unit) =
        BasicMessageChannel(end, channel, Codec).send(if (args.isEmpty()) null else args.toList()) { reply(it) }

    /** Calls [method] on the method channel [channel] and answers the result, ["error", code, message, details] or "notImplemented". */
    fun invoke(channel: String, method: String, arguments: Any? = null): Any? = await(send(channel, method, arguments))

    /** Calls [method] as [invoke] does, without waiting: what it hands back reads the answer once it came (NONE until then). */
    fun send(channel: String, method: String, arguments: Any? = null): () -> Any? {
        val answer = AtomicReference<Any?>(NONE)
        MethodChannel(end, channel).invokeMethod(method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) = answer.set(result)
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) = answer.set(listOf("error", errorCode, errorMessage, errorDetails))
            override fun notImplemented() = answer.set("notImplemented")
        })
        return answer::get
    }

    /** Idles the main thread until [answer] reads an answer, for a second at most, as a reply may come from a background thread. */
    fun await(answer: () -> Any?): Any? {
        repeat(100) { idle(); if (answer() !== NONE) return answer(); Thread.sleep(10) }
        return answer()
    }

    /** Creates the screen that the app started for a result, as Android would. */
    fun <T : Activity> started(type: Class<T>): T =
        Robolectric.buildActivity(type, shadowOf(activity).nextStartedActivityForResult.intent).setup().get()

    /** Hands the result that [screen] finished with back to the app, as Android would. */
    fun finished(screen: Activity) {
        idle()
        shadowOf(activity).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idle()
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
