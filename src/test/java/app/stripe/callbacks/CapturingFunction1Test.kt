package app.stripe.callbacks

import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import com.stripe.android.paymentsheet.addresselement.n_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CapturingFunction1Test {
    @Test
    fun addressResultClosesTheScreen() {
        val navigator = Be.l()
        val activity = AddressElementActivity()
        CapturingFunction1(CoroutineScope(Dispatchers.Unconfined), navigator, activity, 0).invoke(n_2("addr"))
        assertEquals(n_2("addr"), navigator.result)
        assertEquals(1, AddressElementActivity.q(activity).b.dismissed)
    }

    @Test
    fun elementGetsIdZipAndGenerator() {
        val factory = xa.e_2 { id, billing, generator -> Triple(id, billing, generator) }
        assertEquals(Triple("card", Pc.v0_2("12345", null), "gen"), CapturingFunction1("card", "12345", ed.a_2("gen"), 1).invoke(factory))
        assertEquals(Triple("card", null, "gen"), CapturingFunction1("card", null, ed.a_2("gen"), 1).invoke(factory))
    }
}
