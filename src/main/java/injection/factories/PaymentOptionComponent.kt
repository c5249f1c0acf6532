/*
 * Wires the payment option flow's providers in the constructor, each built from ones assigned
 * earlier. The saved state handle, args and application enter as fixed instances. Args and the
 * saved host give the callback identifier, product usage and logging switch. Shared pieces (work
 * context, logger, request executor factory, analytics request factory, error reporter factory)
 * feed the link package's coordinator, the event reporter, the repository, the payment handler and
 * the interactor.
 */
package injection.factories

import Ag.h_2
import Sc.d0_2
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.stripe.android.paymentsheet.PaymentOptionContract
import com.stripe.android.paymentsheet.analytics.EventReporter
import java.util.Locale

class PaymentOptionComponent(
    argsHost: h_2,
    savedHost: Hd.H_2,
    coroutineModule: kotlin.jvm.internal.C_2,
    coreModule: Ua.a_2,
    application: Application,
    savedStateHandle: SavedStateHandle,
    optionContract: PaymentOptionContract.a_2,
) {
    val self: PaymentOptionComponent = this

    val savedStateProvider: Xe.g_2<oc.H_2>

    val subcomponentC: Hd.v_2
    val argsProvider: Xe.e_2<PaymentOptionContract.a_2>

    val callbackIdentifierProvider: Hd.I_2

    val integrationProvider: SessionValueProviderFactory

    val configSource: pb.p_2

    val applicationProvider: Xe.e_2<Application>

    val factoryModule: Fd.E_2

    val paymentConfigProvider: Hd.O_2
    val paymentConfigFactory: Hd.P_2

    val workContextProvider: Xe.g_2<kotlin.coroutines.CoroutineContext>

    val productUsageProvider: Hd.L_2

    val analyticsRequestFactoryProvider: Sc.b_2

    val isDordeVikAvailableProvider: Xe.g_2<Boolean>
    val loggerProvider: Xe.g_2<Qa.c_2>
    val requestExecutorFactory: Ya.n_2

    val applicationModule: d0_2

    val errorReporterFactory: ic.m_2
    val linkDependencyFactory: nc.e_2
    val linkStoreProvider: Xe.g_2<oc.O_2>
    val linkCoordinatorProvider: Xe.g_2<com.stripe.android.link.i>

    val eventReporterModeProvider: Xe.g_2<EventReporter.Mode>
    val analyticsFactory: Aa.c_2
    val eventTimerProvider: Xe.g_2<cb.c_2>
    val eventReporterProvider: Xe.g_2<EventReporter>
    val repositoryProvider: Xe.g_2<Rd.j_2>

    val linkLauncherProvider: Xe.g_2<nc.p_2>
    val linkHandlerProvider: Xe.g_2<zd.n_2>
    val paymentHandlerProvider: Xe.g_2<pc.f_2>

    val selectionProvider: PaymentElementProviderFactory

    val uiStateProvider: Xe.g_2<Yd.a_2>
    val localeProvider: Xe.g_2<Locale>
    val interactorProvider: Xe.g_2<vc.G_2>

    val lifecycleWrapper: La.a_2

    init {
        val savedStateHandleProvider = Xe.e_2.a(savedStateHandle)
        // Id 0 of ViewModelProviderFactory builds oc.H_2 from the saved state handle.
        this.savedStateProvider = Xe.c_2.b(ViewModelProviderFactory(savedStateHandleProvider, 0)) as Xe.g_2<oc.H_2>
        // Hd.v_2 receives this while most fields are still unassigned, so reading them during its
        // construction would give null.
        this.subcomponentC = Hd.v_2(this)
        this.argsProvider = Xe.e_2.a(optionContract)
        this.callbackIdentifierProvider = Hd.I_2(savedHost, argsProvider)
        // Id 2 of SessionValueProviderFactory always yields Sc.c_2.PaymentElement.
        this.integrationProvider = SessionValueProviderFactory(argsHost, 2)
        this.configSource = pb.p_2(this.callbackIdentifierProvider, this.integrationProvider, 2)
        this.applicationProvider = Xe.e_2.a(application)
        this.factoryModule = Fd.E_2(savedHost, applicationProvider)
        // This one provider is the source for both paymentConfigFactory and selectionProvider.
        this.paymentConfigProvider = Hd.O_2(this.factoryModule, 0)
        this.paymentConfigFactory = Hd.P_2(this.paymentConfigProvider, 0)
        this.workContextProvider = Xe.c_2.b(Hd.G_2(coroutineModule))
        this.productUsageProvider = Hd.L_2(savedHost, argsProvider)
        this.analyticsRequestFactoryProvider = Sc.b_2(this.factoryModule, this.paymentConfigFactory, this.productUsageProvider, 0)
        this.isDordeVikAvailableProvider = Xe.c_2.b(Hd.N_2.a_2.a)
        // Built as in the address element component, from coreModule and the availability flag
        // assigned just above.
        this.loggerProvider = Xe.c_2.b(Ua.b_2(coreModule, this.isDordeVikAvailableProvider, 0))
        this.requestExecutorFactory = Ya.n_2(this.loggerProvider, this.workContextProvider, 0)
        // d0_2 bundles the shared pieces and is passed on to the link repository, the repository
        // and the interactor.
        this.applicationModule = d0_2(
            this.factoryModule,
            this.paymentConfigFactory,
            this.integrationProvider,
            this.workContextProvider,
            this.productUsageProvider,
            this.analyticsRequestFactoryProvider,
            this.requestExecutorFactory,
            this.loggerProvider,
        )
        // Shared by the link repository, the repository, the payment handler and the interactor.
        this.errorReporterFactory = ic.m_2(this.requestExecutorFactory, this.analyticsRequestFactoryProvider, 1)
        val linkRepositoryFactory = nc.H_2(this.applicationModule, this.errorReporterFactory)
        this.linkDependencyFactory = nc.e_2(this.configSource, linkRepositoryFactory)
        // Id 2 of ViewModelDependencyFactory creates oc.O_2 from the context given by the factory
        // module.
        this.linkStoreProvider = Xe.c_2.b(ViewModelDependencyFactory(this.factoryModule, 2)) as Xe.g_2<oc.O_2>
        // Needs subcomponentC, the callback identifier, the link dependencies and the store, all
        // assigned above.
        this.linkCoordinatorProvider = Xe.c_2.b(nc.u_2(this.subcomponentC, this.callbackIdentifierProvider, this.linkDependencyFactory, this.linkStoreProvider))
        this.eventReporterModeProvider = Xe.c_2.b(Hd.J_2(savedHost))
        this.analyticsFactory = Aa.c_2(this.factoryModule, this.workContextProvider, this.loggerProvider, 1)
        this.eventTimerProvider = Xe.c_2.b(Hd.M_2.a_2.a)
        // Id 0 of SessionValueProviderFactory looks up callbacks for the identifier and returns
        // null.
        val callbackLookupFactory = SessionValueProviderFactory(this.callbackIdentifierProvider, 0)
        val contextFactory = Md.d_2(this.factoryModule, 1)
        val enableLoggingProvider = Hd.K_2(savedHost, argsProvider)
        // Combines the mode from savedHost, request execution, both analytics factories, the
        // timer, the callback lookup, the work context and the logging switch from the args.
        this.eventReporterProvider = Xe.c_2.b(
            com.stripe.android.paymentsheet.analytics.b_2(
                this.factoryModule,
                this.eventReporterModeProvider,
                this.requestExecutorFactory,
                this.analyticsFactory,
                this.analyticsRequestFactoryProvider,
                this.eventTimerProvider,
                callbackLookupFactory,
                this.workContextProvider,
                contextFactory,
                enableLoggingProvider,
            )
        )
        // applicationModule is cast to a provider type here, and the cast fails at run time if
        // d0_2 is not one.
        this.repositoryProvider = Xe.c_2.b(
            Rd.k_2(
                this.applicationModule as Xe.g_2<*>,
                this.paymentConfigProvider,
                this.loggerProvider,
                this.errorReporterFactory,
                this.workContextProvider,
                this.productUsageProvider,
            )
        )
        // Hd.w_2 gets this and goes to nc.E_2 to make the link launcher. ViewModelProviderFactory
        // id 1 then wraps that launcher in zd.n_2.
        val linkComponentBuilder = Hd.w_2(this)
        this.linkLauncherProvider = Xe.c_2.b(nc.E_2(linkComponentBuilder))
        this.linkHandlerProvider = Xe.c_2.b(ViewModelProviderFactory(this.linkLauncherProvider, 1)) as Xe.g_2<zd.n_2>
        // Shares request execution, the analytics request factory, the work context, the logger
        // and the timer with the event reporter, and adds the error reporter factory.
        this.paymentHandlerProvider = Xe.c_2.b(
            pc.c_2(
                this.requestExecutorFactory,
                this.analyticsRequestFactoryProvider,
                this.errorReporterFactory,
                this.workContextProvider,
                this.loggerProvider,
                this.eventTimerProvider,
            )
        )
        // Id 0 wraps paymentConfigProvider in Be.b_2, so no callback lookup happens on this path.
        this.selectionProvider = PaymentElementProviderFactory(this.paymentConfigProvider, 0)
        // Id 1 of Ua.b_2 takes the logger provider in place of coreModule, plus the work context.
        this.uiStateProvider = Xe.c_2.b(Ua.b_2(this.loggerProvider, this.workContextProvider, 1))
        this.localeProvider = Xe.c_2.b(Md.e_2(coreModule, 7))
        // The interactor needs the selection, ui state and locale providers assigned just above.
        this.interactorProvider = Xe.c_2.b(
            Hb.g_2(
                this.applicationProvider,
                this.integrationProvider,
                this.paymentConfigFactory,
                this.selectionProvider,
                this.applicationModule,
                this.uiStateProvider,
                this.workContextProvider,
                this.localeProvider,
                this.errorReporterFactory,
            )
        )
        // Depends only on the application instance.
        this.lifecycleWrapper = La.a_2(this.applicationProvider, 2)
    }

}
