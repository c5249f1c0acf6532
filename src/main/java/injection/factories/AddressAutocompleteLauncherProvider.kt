package injection.factories

import A0.l0_2
import android.content.Context
import com.stripe.android.networking.PaymentAnalyticsRequestFactory
import com.stripe.android.paymentsheet.addresselement.AddressElementActivityContract
import kotlinx.coroutines.Dispatchers

class AddressAutocompleteLauncherProvider(
    module: Hd.a_2,
    val contextProvider: Xe.e_2<*>,
    val argsProvider: Xe.e_2<*>,
) : Xe.d_2<Any?> {

    override fun get(): Any? {
        val context = contextProvider.a as Context
        val args = argsProvider.a as AddressElementActivityContract.a_2
        val stripePublishableKey = args.b?.z ?: null
        // With no publishable key, get returns null before any places client, logger or analytics
        // object is created.
        if (stripePublishableKey == null) {
            return null
        }

        val placesClientFactory = se.b_2.a
        val productUsage = emptySet<Nothing>()
        val applicationContext = context.applicationContext
        val logger = Qa.c_2.a_2.b
        val workContext = Dispatchers.IO
        l0_2.r(workContext)
        val requestExecutor = Ya.m_2(logger, workContext)
        val analyticsFactory = PaymentAnalyticsRequestFactory(
            applicationContext,
            Be.j_2(applicationContext, 9),
            productUsage,
        )
        // The places client gets the original context, while error reporting and analytics are
        // built on the application context.
        return se.b_2.a_2.b(placesClientFactory, context, stripePublishableKey, td.b_2(requestExecutor, analyticsFactory))
    }
}
