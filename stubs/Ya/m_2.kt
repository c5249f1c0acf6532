/*
 * Stand-in for the payment SDK's DefaultAnalyticsRequestExecutor under its obfuscated name: the
 * analytics server is not rebuilt, each request is handed to the logger on the work context.
 */
package Ya

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class m_2(@JvmField val a: Qa.c_2, @JvmField val b: CoroutineContext) : c_2 {
    override fun a(request: AnalyticsRequest) {
        CoroutineScope(b).launch { a.a("Event: ${request.eventName} ${request.params}") }
    }
}
