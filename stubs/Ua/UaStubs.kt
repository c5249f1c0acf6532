/*
 * Stand-in for the payment SDK's core common module under its obfuscated names: a_2 is the module,
 * b_2 its merged factory (id 0: the logger chosen by the enable-logging flag; id 1: the UI-state
 * holder built from the logger and the work context).
 */
package Ua

import kotlin.coroutines.CoroutineContext

class a_2

class b_2<T>(
    private val module: Any?,
    private val provider: Xe.g_2<*>,
    private val id: Int,
) : Xe.d_2<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (id) {
        0 -> Qa.c_2.a_2.a(provider.get() as Boolean)
        else -> Yd.a_2((module as Xe.g_2<*>).get() as Qa.c_2, provider.get() as CoroutineContext)
    } as T
}
