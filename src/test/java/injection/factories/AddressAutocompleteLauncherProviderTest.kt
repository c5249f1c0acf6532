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
class AddressAutocompleteLauncherProviderTest {
    private fun provider(key: String?) = AddressAutocompleteLauncherProvider(
        Hd.a_2(),
        Xe.e_2.a(RuntimeEnvironment.getApplication()),
        Xe.e_2.a(AddressElementActivityContract.a_2(AddressElementActivityContract.b_2(key))),
    )

    @Test
    fun buildsTheLauncherWithTheKey() {
        val launcher = provider("places-key").get() as se.b_2
        assertEquals("places-key", launcher.d)
        assertSame(RuntimeEnvironment.getApplication(), launcher.c)
    }

    @Test
    fun nullWithoutKey() {
        assertNull(provider(null).get())
    }
}
