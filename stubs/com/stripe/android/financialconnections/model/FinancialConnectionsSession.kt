/*
 * Stand-in for the payment SDK's FinancialConnectionsSession: a session and the token it produced.
 */
package com.stripe.android.financialconnections.model

import payments.model.SessionToken

open class FinancialConnectionsSession(val clientSecret: String, val id: String, private val token: SessionToken?) {
    /** The session's bank-account token, when it has one. */
    fun j(): SessionToken? = token
}
