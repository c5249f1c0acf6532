package app.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import app.authorization.AuthCallback
import app.authorization.AuthError
import app.callbacks.DefaultPigeonCodec
import app.callbacks.setUpHandlers
import app.channel.handlers.ChannelHandler
import app.channel.handlers.PigeonMessageHandler
import app.dispatch.ActionRunnable
import app.dispatch.CompletionRunnable
import app.storage.ErrorWrapper
import app.pigeon.ChannelMessageHandler
import com.google.android.gms.auth.api.identity.AuthorizationClient
import com.google.android.gms.auth.api.identity.SignInClient
import credentials.callbacks.CredentialResponse
import credentials.clear.ClearOperation
import credentials.errors.CredentialError
import credentials.fetch.FetchOperation
import credentials.results.ClearResult
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger

/** The google_sign_in plug-in's host API, and Play services as the device's credential provider. */
object SignInApi {
    @JvmStatic
    fun setUp(messenger: BinaryMessenger, context: Context) {
        // Play services clears the credential state by signing out, and hands the result on through the request's executor.
        x2.l.providers["androidx.credentials.TYPE_CLEAR_CREDENTIAL_STATE"] = x2.l.a_2 { _, _, executor, callback ->
            SignInClient(context).signOut()
                .addOnSuccessListener(ChannelMessageHandler(CredentialProviderPlayServicesImpl.e {
                    executor.execute(ActionRunnable(2, ClearOperation { callback.onResult(it) }, ClearResult()))
                }, 0))
                .addOnFailureListener { executor.execute { callback.a(it) } }
        }
        val plugin = Ef.t_2.a_2(context, Ef.t_2.b_2())
        setUpHandlers(messenger, "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.", DefaultPigeonCodec(), mapOf(
            "clearCredentialState" to ChannelHandler(plugin, 2),
            "clearAuthorizationToken" to PigeonMessageHandler(plugin, 3),
            "authorize" to BasicMessageChannel.MessageHandler { message, reply ->
                // The request's scopes come first; the answer is the authorization, or a failure of its type, message and details.
                val failure = object : AuthCallback {
                    override fun invoke(error: AuthError) = reply.reply(listOf(listOf(error.type.name, error.message, error.details)))
                }
                @Suppress("UNCHECKED_CAST")
                plugin.b.c(context).authorize(((message as List<*>)[0] as List<*>)[0] as List<String>)
                    .addOnSuccessListener { reply.reply(listOf(it)) }
                    .addOnFailureListener(app.pigeon.ChannelHandler(failure, 0))
            },
            "getCredential" to BasicMessageChannel.MessageHandler { message, reply ->
                // The request's server client id and nonce come first. The hidden activity signs in and hands its
                // outcome to the receiver, which answers the credential, or the error of a cancel or a failure.
                val request = (message as List<*>)[0] as List<*>
                val fetch = FetchOperation(object : FetchOperation.Callback {
                    override fun onResult(response: CredentialResponse) = reply.reply(listOf(response.credential))
                    override fun onError(error: CredentialError) = reply.reply(ErrorWrapper.wrapError(error))
                })
                val receiver = object : ResultReceiver(null) {
                    override fun onReceiveResult(resultCode: Int, data: Bundle) = context.mainExecutor.execute(
                        if (resultCode == Activity.RESULT_OK) ActionRunnable(3, fetch, CredentialResponse(data.getSerializable("CREDENTIAL")))
                        else CompletionRunnable(3, fetch, Exception(data.getString("EXCEPTION_MESSAGE") ?: "activity is cancelled by the user.")))
                }
                context.startActivity(Intent(context, SignInHiddenActivity::class.java).putExtra("RESULT_RECEIVER", receiver)
                    .putExtra("REQUEST", arrayOf(request[0] as String?, request[1] as String?)))
            },
        ))
    }
}
