/*
 * Stand-in for the payment SDK's FinancialConnectionsSession: a session and the token it produced.
 * [complete] stands for the bank-account backend, which can't be reached here.
 */
package com.stripe.android.financialconnections.model

import payments.model.SessionToken

open class FinancialConnectionsSession(val clientSecret: String, val id: String, private val token: SessionToken?) {
    /** The session's bank-account token, when it has one. */
    fun j(): SessionToken? = token

    companion object {
        /** The session that the backend completes for the chosen institution: it links it, and its token names it. */
        fun complete(clientSecret: String, institutionId: String) =
            FinancialConnectionsSession(clientSecret, clientSecret.substringBefore("_secret"), SessionToken("btok_$institutionId"))
    }
}
