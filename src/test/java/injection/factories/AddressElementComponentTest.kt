package injection.factories

import com.stripe.android.paymentsheet.addresselement.AddressElementActivityContract
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AddressElementComponentTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun component(key: String?) = AddressElementComponent(
        kotlin.jvm.internal.C_2(), Ua.a_2(), Hd.a_2(), context,
        AddressElementActivityContract.a_2(AddressElementActivityContract.b_2(key)),
    )

    @Test
    fun providersHandOutTheGraphValues() {
        val component = component("places-key")
        assertEquals(setOf("PaymentSheet.AddressController"), component.productUsageProvider.get())
        val reporter = component.eventReporterProvider.get()
        assertSame(reporter, component.locationDelegateProvider.get())
        assertSame(Qa.c_2.a_2.b, (reporter.a as Ya.m_2).a)
        val launcher = component.subcomponentC.get()
        assertEquals("places-key", launcher.d)
        assertSame(context, launcher.c)
    }

    @Test
    fun noPlacesKeyGivesNoLauncher() {
        assertNull(component(null).subcomponentC.get())
    }
}
