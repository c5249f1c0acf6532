package app.auth

import android.app.Activity
import app.callbacks.answer
import app.callbacks.setUpHandlers
import app.tasks2.PlayIntegrityListener
import app.channel.handlers.ChannelHandler2
import app.channel.handlers.PigeonMessageHandler
import app.pigeon.ChannelHandler
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.UUID
import recaptcha.IntegrityResult

/** The auth plug-in's shared state: the listeners registered per app. */
object AuthPlugin {
    @JvmField
    val listenerRegistry = HashMap<String, Any?>()

    /** Sets up the auth host API on [messenger]: each call of an app's auth answers when its task completes. */
    @JvmStatic
    fun setUp(messenger: BinaryMessenger, activity: Activity) {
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
            "signOut" to answer { zf.k_2.c(it[0] as zf.n_2.a_2).signOut(); null },
            "registerAuthStateListener" to answer {
                val auth = zf.k_2.c(it[0] as zf.n_2.a_2)
                // Each auth state, the current one first, goes out as {user: the user's map, null when signed out}.
                stream(messenger, "plugins.flutter.io/firebase_auth/auth-state/${auth.appName}") { sink ->
                    val listener: (Any?) -> Unit = { state -> sink.success(state) }
                    auth.addAuthStateListener(listener);
                    { auth.authStateListeners -= listener }
                }
            },
            "verifyPhoneNumber" to answer {
                // The request's phone number comes first. When Dart listens on the stream it is answered, the code is sent
                // once the app check (Play Integrity, else reCAPTCHA) gave a token, and the verification id, or the
                // failure of the check or the request, goes out on that stream.
                val auth = zf.k_2.c(it[0] as zf.n_2.a_2)
                val phone = (it[1] as List<*>)[0] as String
                stream(messenger, "plugins.flutter.io/firebase_auth/phone/${UUID.randomUUID()}") { sink ->
                    val check = TaskCompletionSource<Any>()
                    val failed = OnFailureListener { e -> zf.g_2.c(e).let { f -> sink.success(mapOf("name" to "Auth#phoneVerificationFailed", "error" to mapOf("code" to f.a, "message" to f.message))) } }
                    IntegrityManager(activity).requestIntegrityToken(UUID.randomUUID().toString()).addOnCompleteListener(PlayIntegrityListener().also { l ->
                        l.taskSource = check; l.firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance(auth.appName)); l.activity = activity
                    } as OnCompleteListener<IntegrityTokenResponse>)
                    check.task.addOnSuccessListener { result ->
                        val integrity = result as IntegrityResult
                        auth.sendVerificationCode(phone, integrity.playIntegrityToken ?: integrity.recaptchaToken)
                            .addOnSuccessListener { id -> sink.success(mapOf("name" to "Auth#phoneCodeSent", "verificationId" to id)) }.addOnFailureListener(failed)
                    }.addOnFailureListener(failed);
                    {}
                }
            },
        ))
    }

    /** A handler that starts [work] on the auth of the message's app and answers through the [listener] made for its reply. */
    private fun task(work: (V8.x_2, List<*>) -> Task<Any?>, listener: (BasicMessageChannel.Reply<Any?>) -> OnCompleteListener<Any?>) =
        BasicMessageChannel.MessageHandler<Any?> { message, reply ->
            val args = message as List<*>
            (try { work(zf.k_2.c(args[0] as zf.n_2.a_2), args) } catch (e: p9.a_2) { Tasks.forException(e) }).addOnCompleteListener(listener(reply))
        }

    /** Sets the plug-in's own handler on the event stream [name] and answers the name: [listen] starts sending on Dart's sink and answers what stops it when Dart cancels. */
    private fun stream(messenger: BinaryMessenger, name: String, listen: (EventChannel.EventSink) -> () -> Unit): String {
        EventChannel(messenger, name).setStreamHandler(object : EventChannel.StreamHandler {
            var stop = {}
            override fun onListen(arguments: Any?, events: EventChannel.EventSink) { stop = listen(events) }
            override fun onCancel(arguments: Any?) = stop()
        })
        return name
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
