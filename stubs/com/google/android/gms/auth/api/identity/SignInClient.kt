/* Stand-in for Google Identity's SignInClient (a sign-in service, not rebuilt): signing out forgets the tokens granted in this process. */
package com.google.android.gms.auth.api.identity

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class SignInClient(@Suppress("UNUSED_PARAMETER") context: Context) {
    fun signOut(): Task<Void?> {
        synchronized(AuthorizationClient.tokens) { AuthorizationClient.tokens.clear() }
        return Tasks.forResult(null)
    }
}
