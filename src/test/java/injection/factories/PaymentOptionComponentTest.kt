package injection.factories

import androidx.lifecycle.SavedStateHandle
import com.stripe.android.paymentsheet.PaymentOptionContract
import com.stripe.android.paymentsheet.analytics.DefaultEventReporter
import com.stripe.android.paymentsheet.analytics.EventReporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PaymentOptionComponentTest {
    @Test
    fun providersHandOutTheGraphValues() {
        val application = RuntimeEnvironment.getApplication()
        val handle = SavedStateHandle()
        val args = PaymentOptionContract.a_2("callbacks-1", setOf("usage"), false)
        val component = PaymentOptionComponent(
            Ag.h_2(), Hd.H_2(), kotlin.jvm.internal.C_2(), Ua.a_2(), application, handle, args,
        )
        assertSame(handle, component.savedStateProvider.get().a)
        assertSame(component.linkLauncherProvider.get(), component.linkHandlerProvider.get().a)
        assertEquals("callbacks-1", component.linkCoordinatorProvider.get().b)
        val reporter = component.eventReporterProvider.get() as DefaultEventReporter
        assertEquals(EventReporter.Mode.Custom, reporter.mode)
        assertEquals(setOf("usage"), component.repositoryProvider.get().f)
        val uiState = component.uiStateProvider.get()
        assertSame(component.analyticsRequestFactoryProvider.get(), uiState.a)
        val dependencies = component.interactorProvider.get().a
        assertTrue(dependencies.contains(Sc.c_2.PaymentElement))
        assertTrue(dependencies.contains(Locale.getDefault()))
    }
}
