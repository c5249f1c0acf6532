package reporting

import analytics.RequestExecutor
import com.stripe.android.networking.PaymentAnalyticsRequestFactory

/** Reports analytics events: builds each request and hands it to the executor. */
class AnalyticsReporter(val executor: RequestExecutor, val requestFactory: PaymentAnalyticsRequestFactory)
