/*
 * Stand-in for the payment SDK's address element event reporter under obfuscated names: b_2 the
 * interface, d_2 the default reporter, e_2 its factory.
 */
package Bd

import kotlin.coroutines.CoroutineContext

interface b_2

class d_2(@JvmField val a: Ya.c_2, @JvmField val b: Ya.d_2, @JvmField val c: CoroutineContext) : b_2

class e_2(
    private val executor: Xe.g_2<*>,
    private val requestFactory: Xe.g_2<*>,
    private val workContext: Xe.g_2<*>,
    private val id: Int,
) : Xe.d_2<d_2> {
    override fun get(): d_2 =
        d_2(executor.get() as Ya.c_2, requestFactory.get() as Ya.d_2, workContext.get() as CoroutineContext)
}
