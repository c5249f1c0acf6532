/*
 * Stand-in for the payment SDK's payment-method interactor factory under its obfuscated name.
 */
package Hb

class g_2(
    private val application: Xe.g_2<*>,
    private val integration: Xe.g_2<*>,
    private val publishableKey: Xe.g_2<*>,
    private val stripeAccountId: Xe.g_2<*>,
    private val stripeRepository: Xe.g_2<*>,
    private val uiState: Xe.g_2<*>,
    private val workContext: Xe.g_2<*>,
    private val locale: Xe.g_2<*>,
    private val errorReporter: Xe.g_2<*>,
) : Xe.d_2<vc.G_2> {
    override fun get(): vc.G_2 = vc.G_2(
        listOf(application, integration, publishableKey, stripeAccountId, stripeRepository, uiState, workContext, locale, errorReporter)
            .map { it.get() },
    )
}
