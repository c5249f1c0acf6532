/*
 * Stand-in for Play Integrity's IntegrityManager (the integrity service, which can't be reached
 * here): a token request is answered with a token of the app's package and the request's nonce.
 */
package com.google.android.play.core.integrity

import android.content.Context
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class IntegrityManager(private val context: Context) {
    fun requestIntegrityToken(nonce: String): Task<IntegrityTokenResponse> {
        val token = Base64.encodeToString("${context.packageName}:$nonce".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        return Tasks.forResult(object : IntegrityTokenResponse() { override fun token() = token })
    }
}
