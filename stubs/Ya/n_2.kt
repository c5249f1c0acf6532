/*
 * Stand-in for the payment SDK's DefaultAnalyticsRequestExecutor factory under its obfuscated name:
 * builds the executor from the logger and work-context providers.
 */
package Ya

import kotlin.coroutines.CoroutineContext

class n_2(
    private val loggerProvider: Xe.g_2<*>,
    private val workContextProvider: Xe.g_2<*>,
    private val id: Int,
) : Xe.d_2<Any?> {
    override fun get(): Any? = m_2(loggerProvider.get() as Qa.c_2, workContextProvider.get() as CoroutineContext)
}
