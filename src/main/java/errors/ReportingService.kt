package errors

import analytics.RequestExecutor
import com.stripe.android.networking.PaymentAnalyticsRequestFactory
import reporting.AnalyticsReporter
import timing.DurationProvider

/** Reports errors and timed events of a flow. */
class ReportingService(
    val executor: RequestExecutor,
    val requestFactory: PaymentAnalyticsRequestFactory,
    val durationProvider: DurationProvider,
    val analyticsReporter: AnalyticsReporter
)
