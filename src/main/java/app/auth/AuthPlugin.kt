package app.auth

import app.callbacks.setUpHandlers
import app.channel.handlers.ChannelHandler2
import app.channel.handlers.PigeonMessageHandler
import app.pigeon.ChannelHandler
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/** The auth plug-in's shared state: the listeners registered per app. */
object AuthPlugin {
    @JvmField
    val listenerRegistry = HashMap<String, Any?>()

    /** Sets up the auth host API on [messenger]: each call of an app's auth answers when its task completes. */
    @JvmStatic
    fun setUp(messenger: BinaryMessenger) {
        setUpHandlers(messenger, "dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthHostApi.", Codec, mapOf(
            "signInWithCredential" to PigeonMessageHandler(this, 0),
            "createUserWithEmailAndPassword" to task({ a, m -> a.createUserWithEmailAndPassword(m[1] as String, m[2] as String) }) { app.channel.ChannelHandler(zf.Q_2(ArrayList(), tf.a_2(it)), 0) },
            "sendPasswordResetEmail" to task({ a, m -> a.sendPasswordResetEmail(m[1] as String) }) { ChannelHandler(VoidTaskReply(it), 27) },
            "confirmPasswordReset" to task({ a, m -> a.confirmPasswordReset(m[1] as String, m[2] as String) }) {
                app.channel.handlers.ChannelHandler(zf.B_2(ArrayList(), tf.a_2(it)), 0)
            },
            "applyActionCode" to task({ a, m -> a.applyActionCode(m[1] as String) }) { ChannelHandler(VoidTaskReply(it), 0) },
            "verifyPasswordResetCode" to task({ a, m -> a.verifyPasswordResetCode(m[1] as String) }) { PigeonMessageHandler(zf.z_2(ArrayList(), tf.a_2(it)), 27) },
            "checkActionCode" to task({ a, m -> a.checkActionCode(m[1] as String) }) { ChannelHandler2(CodeCheckCallback(ArrayList(), it), 0) },
            "registerAuthStateListener" to BasicMessageChannel.MessageHandler { message, reply ->
                val app = ((message as List<*>)[0] as zf.n_2.a_2).a
                val name = "plugins.flutter.io/firebase_auth/auth-state/$app"
                zf.l.a.getOrPut(name) {
                    V8.O_2().also { EventChannel(messenger, name).setStreamHandler(it); V8.x_2.b(app).authStateListeners += it::h }
                }
                reply.reply(listOf(name))
            },
        ))
    }

    /** A handler that starts [work] on the auth of the message's app and answers through the [listener] made for its reply. */
    private fun task(work: (V8.x_2, List<*>) -> Task<Any?>, listener: (BasicMessageChannel.Reply<Any?>) -> OnCompleteListener<Any?>) =
        BasicMessageChannel.MessageHandler<Any?> { message, reply ->
            val args = message as List<*>
            work(zf.k_2.c(args[0] as zf.n_2.a_2), args).addOnCompleteListener(listener(reply))
        }

    /** The plug-in's pigeon codec: an app (129) and an email credential (130) from Dart, a user credential (131) and a checked action code (132) to it, each as the list of its fields. */
    object Codec : StandardMessageCodec() {
        override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? = when (type.toInt() and 0xFF) {
            129 -> zf.n_2.a_2((readValue(buffer) as List<*>)[0] as String)
            130 -> (readValue(buffer) as List<*>).let { zf.n_2.w_2(it[0] as String?, it[1] as String?) }
            else -> super.readValueOfType(type, buffer)
        }

        override fun writeValue(stream: ByteArrayOutputStream, value: Any?) = when (value) {
            is zf.n_2.z_2 -> { stream.write(131); super.writeValue(stream, listOf(value.a)) }
            is AuthMessages.CodeResultMessage -> { stream.write(132); super.writeValue(stream, listOf(value.operation, value.info?.email, value.info?.previousEmail)) }
            else -> super.writeValue(stream, value)
        }
    }
}
