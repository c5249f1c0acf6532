/*
 * Stand-in for the payment SDK's AnalyticsRequestFactory under its obfuscated name: builds requests
 * that carry the process-wide session id g and the factory's product usage tokens unless the
 * request names its own.
 */
package Ya

import java.util.UUID

open class d_2(private val productUsage: Set<String>) {
    fun a(eventName: String, params: Map<String, Any?>): AnalyticsRequest =
        AnalyticsRequest(eventName, mapOf("session_id" to g.toString(), "product_usage" to productUsage.toList()) + params)

    companion object {
        @JvmField
        val g: UUID = UUID.randomUUID()
    }
}
