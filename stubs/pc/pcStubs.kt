/*
 * Stand-in for the payment SDK's payment handler under obfuscated names: f_2 the handler, c_2 its
 * factory, a_2 a holder of it.
 */
package pc

import kotlin.coroutines.CoroutineContext

class f_2(
    @JvmField val a: Ya.c_2,
    @JvmField val b: Ya.d_2,
    @JvmField val c: td.b_2,
    @JvmField val d: CoroutineContext,
    @JvmField val e: Qa.c_2,
    @JvmField val f: cb.c_2,
)

class c_2(
    private val executor: Xe.g_2<*>,
    private val requestFactory: Xe.g_2<*>,
    private val errorReporter: Xe.g_2<*>,
    private val workContext: Xe.g_2<*>,
    private val logger: Xe.g_2<*>,
    private val durationProvider: Xe.g_2<*>,
) : Xe.d_2<f_2> {
    override fun get(): f_2 = f_2(
        executor.get() as Ya.c_2, requestFactory.get() as Ya.d_2, errorReporter.get() as td.b_2,
        workContext.get() as CoroutineContext, logger.get() as Qa.c_2, durationProvider.get() as cb.c_2,
    )
}

class a_2(@JvmField val a: f_2)
