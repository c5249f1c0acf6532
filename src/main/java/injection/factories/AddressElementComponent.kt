/*
 * Wires the address element's providers in the constructor, each built from ones assigned before
 * it, so the order of the init block must be kept. Context and args enter as fixed instances. The
 * logger and work context feed a request executor factory. That factory, with an analytics request
 * factory built from the context and product usage, feeds the event reporter, which the location
 * delegate hands back. The places client is built from the raw context and args.
 */
package injection.factories

import Ad.r0_2
import android.content.Context
import com.stripe.android.paymentsheet.addresselement.AddressElementActivityContract

class AddressElementComponent(
    coroutineModule: kotlin.jvm.internal.C_2,
    coreModule: Ua.a_2,
    addressElementModule: Hd.a_2,
    context: Context,
    args: AddressElementActivityContract.a_2,
) {
    val self: AddressElementComponent = this

    val args: AddressElementActivityContract.a_2

    val addressRepositoryProvider: Xe.g_2<com.stripe.android.paymentsheet.addresselement.I_2>

    val subcomponentA: Hd.m_2
    val subcomponentB: Hd.n_2

    val isDordeVikAvailableProvider: Xe.g_2<Boolean>

    val loggerProvider: Xe.g_2<Qa.c_2>

    val workContextProvider: Xe.g_2<kotlin.coroutines.CoroutineContext>

    val requestExecutorFactory: Ya.n_2

    val contextProvider: Xe.e_2<Context>

    val paymentConfigFactory: Hd.P_2

    val productUsageProvider: Xe.g_2<Set<String>>

    val eventReporterProvider: Xe.g_2<Bd.d_2>
    val locationDelegateProvider: Xe.g_2<Bd.b_2>

    val placesClientProvider: Xe.g_2<se.b_2>

    init {
        this.args = args
        this.addressRepositoryProvider = Xe.c_2.b(r0_2.a_2.a)
        // Hd.m_2 and Hd.n_2 receive this while later fields are still unassigned, so reading those
        // fields during their construction would give null.
        this.subcomponentA = Hd.m_2(this)
        this.subcomponentB = Hd.n_2(this)
        this.isDordeVikAvailableProvider = Xe.c_2.b(Hd.N_2.a_2.a)
        // Needs isDordeVikAvailableProvider, so that provider is assigned first.
        this.loggerProvider = Xe.c_2.b(Ua.b_2(coreModule, isDordeVikAvailableProvider, 0))
        this.workContextProvider = Xe.c_2.b(Hd.G_2(coroutineModule))
        this.requestExecutorFactory = Ya.n_2(loggerProvider, workContextProvider, 0)
        this.contextProvider = Xe.e_2.a(context)
        val applicationProvider = Hd.O_2(contextProvider, 0)
        this.paymentConfigFactory = Hd.P_2(applicationProvider, 0)
        // Id 0 of AddressControllerProviderFactory, so product usage is the fixed one-name set.
        // The cast only widens the provider type.
        this.productUsageProvider = Xe.c_2.b(AddressControllerProviderFactory(addressElementModule, 0)) as Xe.g_2<Set<String>>
        val analyticsRequestFactoryProvider = Sc.b_2(contextProvider, paymentConfigFactory, productUsageProvider, 0)
        this.eventReporterProvider = Xe.c_2.b(Bd.e_2(requestExecutorFactory, analyticsRequestFactoryProvider, workContextProvider, 0))
        // Id 0 of ReporterProviderFactory returns the event reporter unchanged.
        this.locationDelegateProvider = Xe.c_2.b(ReporterProviderFactory(addressElementModule, eventReporterProvider, 0)) as Xe.g_2<Bd.b_2>
        var argsProvider = Xe.e_2.a(args)
        // The launcher provider's get returns null when the args carry no publishable key.
        this.placesClientProvider = Xe.c_2.b(AddressAutocompleteLauncherProvider(addressElementModule, contextProvider, argsProvider)) as Xe.g_2<se.b_2>
    }

}
