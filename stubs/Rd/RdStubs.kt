/*
 * Stand-in for the payment SDK's customer repository and its factory under obfuscated names.
 */
package Rd

import kotlin.coroutines.CoroutineContext

class j_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Qa.c_2, @JvmField val d: td.b_2, @JvmField val e: CoroutineContext, @JvmField val f: Set<*>)

class k_2(
    private val stripeRepository: Xe.g_2<*>,
    private val context: Xe.g_2<*>,
    private val logger: Xe.g_2<*>,
    private val errorReporter: Xe.g_2<*>,
    private val workContext: Xe.g_2<*>,
    private val productUsage: Xe.g_2<*>,
) : Xe.d_2<j_2> {
    override fun get(): j_2 = j_2(
        stripeRepository.get(), context.get(), logger.get() as Qa.c_2, errorReporter.get() as td.b_2,
        workContext.get() as CoroutineContext, productUsage.get() as Set<*>,
    )
}
