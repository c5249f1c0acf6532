/*
 * Stand-in for Google Identity's AuthorizationClient (a sign-in service, not rebuilt): it keeps the
 * granted tokens of this process; authorize grants one for the requested scopes (none fails), and
 * clearToken forgets one and completes.
 */
package com.google.android.gms.auth.api.identity

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class AuthorizationClient(@Suppress("UNUSED_PARAMETER") context: Context) {
    fun authorize(scopes: List<String>): Task<Any?> {
        if (scopes.isEmpty()) return Tasks.forException(IllegalArgumentException("requestedScopes cannot be null or empty"))
        val token = UUID.randomUUID().toString()
        synchronized(tokens) { tokens.add(token) }
        return Tasks.forResult(mapOf("accessToken" to token, "grantedScopes" to scopes))
    }

    fun clearToken(request: ClearTokenRequest): Task<Void?> {
        synchronized(tokens) { tokens.remove(request.token) }
        val source = TaskCompletionSource<Void?>()
        source.setResult(null)
        return source.task
    }

    companion object {
        @JvmField
        val tokens = HashSet<String>()
    }
}
