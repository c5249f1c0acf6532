package app.signin

import android.content.Intent
import android.os.Bundle
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.credentials.playservices.HiddenActivity
import app.channel.handlers.ChannelHandler2
import app.channel.handlers.PigeonHandler
import com.google.android.gms.auth.api.identity.SignInClient

/**
 * The credentials library's hidden activity as the app runs it: it begins the Google sign-in of its
 * request, lets the user choose the account, and hands the credential, the cancel or the failure to
 * the request's receiver.
 */
class SignInHiddenActivity : HiddenActivity() {
    private val client by lazy { SignInClient(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        a = intent.getParcelableExtra("RESULT_RECEIVER")
        val request = intent.getStringArrayExtra("REQUEST")!!
        client.beginSignIn(request[0], request[1])
            .addOnSuccessListener(PigeonHandler(CredentialProviderPlayServicesImpl.c { startActivityForResult(it as Intent, 1) }, 0))
            .addOnFailureListener(ChannelHandler2(this, 0))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val result = Bundle()
        if (resultCode == RESULT_OK) result.putSerializable("CREDENTIAL", client.getSignInCredentialFromIntent(data))
        a!!.send(resultCode, result)
        finish()
    }
}
