/*
 * Stand-in for Google Identity's SignInClient (a sign-in service, not rebuilt): signing out forgets
 * the tokens granted in this process; a Google sign-in lets the user choose a device account and
 * answers its credential, an ID token for the sign-in's client id and nonce.
 */
package com.google.android.gms.auth.api.identity

import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.util.Base64
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class SignInClient(@Suppress("UNUSED_PARAMETER") context: Context) {
    /** The client id and nonce of the sign-in begun. */
    private var request: Array<String?> = arrayOf()

    fun signOut(): Task<Void?> {
        synchronized(AuthorizationClient.tokens) { AuthorizationClient.tokens.clear() }
        return Tasks.forResult(null)
    }

    /** Begins a sign-in for [serverClientId]: answers the account chooser to start; without a client id it fails (status 10). */
    fun beginSignIn(serverClientId: String?, nonce: String?): Task<Intent> {
        if (serverClientId == null) return Tasks.forException(ApiException(10, "Developer console is not set up correctly."))
        request = arrayOf(serverClientId, nonce)
        return Tasks.forResult(AccountManager.newChooseAccountIntent(null, null, arrayOf("com.google"), null, null, null, null))
    }

    /** The credential of the account the chooser answered in [data]. */
    fun getSignInCredentialFromIntent(data: Intent?): HashMap<String, Any?> {
        val account = data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
        val token = """{"aud":"${request[0]}","email":"$account","nonce":"${request[1]}"}"""
        return hashMapOf("id" to account, "idToken" to Base64.encodeToString(token.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP))
    }
}
