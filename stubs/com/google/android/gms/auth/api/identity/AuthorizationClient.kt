/*
 * Stand-in for Google Identity's AuthorizationClient (a sign-in service, not rebuilt): it keeps the
 * granted tokens of this process; clearToken forgets one and completes.
 */
package com.google.android.gms.auth.api.identity

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class AuthorizationClient(@Suppress("UNUSED_PARAMETER") context: Context) {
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
