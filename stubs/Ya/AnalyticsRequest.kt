/*
 * Stand-in for the payment SDK's analytics request: an event name and its parameters.
 */
package Ya

data class AnalyticsRequest(val eventName: String, val params: Map<String, Any?>)
