/*
 * Stand-in for the payment SDK's AnalyticsRequestExecutor under its obfuscated name.
 */
package Ya

interface c_2 {
    fun a(request: AnalyticsRequest)
}
