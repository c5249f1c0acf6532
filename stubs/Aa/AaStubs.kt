/*
 * Stand-in for the payment SDK's analytics event callback factory under its obfuscated name:
 * id 1 keeps the context, work context and logger it hands on.
 */
package Aa

import android.content.Context
import kotlin.coroutines.CoroutineContext

class c_2(private val context: Xe.g_2<*>, private val workContext: Xe.g_2<*>, private val logger: Xe.g_2<*>, private val id: Int) :
    Xe.d_2<Any?> {
    override fun get(): Any? =
        AnalyticsCallbacks(context.get() as Context, workContext.get() as CoroutineContext, logger.get() as Qa.c_2)

    class AnalyticsCallbacks(@JvmField val a: Context, @JvmField val b: CoroutineContext, @JvmField val c: Qa.c_2)
}
