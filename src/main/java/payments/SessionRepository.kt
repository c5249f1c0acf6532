package payments

import com.stripe.android.financialconnections.model.FinancialConnectionsSession

/** The Financial Connections sessions known to this app, by client secret. */
class SessionRepository {
    val sessions = HashMap<String, FinancialConnectionsSession>()

    suspend fun fetchSession(clientSecret: String): FinancialConnectionsSession =
        sessions[clientSecret] ?: throw IllegalArgumentException("No session for the given client secret.")
}
