/*
 * Stand-in for the payment SDK's DefaultEventReporter factory under its obfuscated name: builds the
 * reporter from its providers.
 */
package com.stripe.android.paymentsheet.analytics

import android.content.Context
import kotlin.coroutines.CoroutineContext

class b_2(
    private val context: Xe.g_2<*>,
    private val mode: Xe.g_2<*>,
    private val executor: Xe.g_2<*>,
    private val analytics: Xe.g_2<*>,
    private val requestFactory: Xe.g_2<*>,
    private val durationProvider: Xe.g_2<*>,
    private val callbacks: Xe.g_2<*>,
    private val workContext: Xe.g_2<*>,
    private val cardScanAvailable: Xe.g_2<*>,
    private val enableLogging: Xe.g_2<*>,
) : Xe.d_2<EventReporter> {
    /**
     * Never reads analytics, cardScanAvailable or enableLogging, unlike the SDK's factory, which
     * hands every provider's value to the reporter.
     */
    override fun get(): EventReporter = DefaultEventReporter(
        context.get() as Context,
        mode.get() as EventReporter.Mode,
        executor.get() as Ya.c_2,
        requestFactory.get() as Ya.d_2,
        durationProvider.get() as cb.c_2,
        callbacks.get(),
        workContext.get() as CoroutineContext,
    )
}

class DefaultEventReporter(
    @JvmField val context: Context,
    @JvmField val mode: EventReporter.Mode,
    @JvmField val executor: Ya.c_2,
    @JvmField val requestFactory: Ya.d_2,
    @JvmField val durationProvider: cb.c_2,
    @JvmField val callbacks: Any?,
    @JvmField val workContext: CoroutineContext,
) : EventReporter
