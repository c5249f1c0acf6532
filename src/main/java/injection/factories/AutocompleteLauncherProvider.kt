/*
 * Builds the places client for autocomplete, with the context from a provider and the key from
 * args.c. The request executor and analytics factory are built on the application context, while
 * the client itself gets the original context.
 */
package injection.factories

import A0.l0_2
import android.content.Context
import com.stripe.android.networking.PaymentAnalyticsRequestFactory
import com.stripe.android.paymentsheet.addresselement.AutocompleteContract
import kotlinx.coroutines.Dispatchers

class AutocompleteLauncherProvider(
    val contextProvider: Xe.g_2<Context>,
    val argsProvider: Xe.e_2<*>,
) : Xe.d_2<Any?> {

    override fun get(): Any? {
        val context: Context = contextProvider.get()
        val args = argsProvider.a as AutocompleteContract.a_2
        val placesClientFactory = se.b_2.a
        // Analytics product usage is always empty on this path.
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
        return se.b_2.a_2.b(placesClientFactory, context, args.c, td.b_2(requestExecutor, analyticsFactory))
    }
}
