package injection.factories

import android.content.Context
import com.stripe.android.shoppay.ShopPayActivityContract
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PaymentElementProviderFactoryTest {
    @Test
    fun eachIdBuildsItsValue() {
        val context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences("PaymentConfiguration", Context.MODE_PRIVATE).edit().putString("key", "pk_test_1").commit()
        val publishableKey = PaymentElementProviderFactory(Hd.O_2(Xe.e_2.a(context), 0), 0).get() as Function0<*>
        assertEquals("pk_test_1", publishableKey())
        assertNull(PaymentElementProviderFactory(Xe.e_2.a("id"), 1).get())
        val contract = ShopPayActivityContract()
        assertSame(contract, (PaymentElementProviderFactory(Xe.e_2.a(contract), 2).get() as hd.a_2).a)
        assertNull(PaymentElementProviderFactory(Xe.e_2.a("id"), 3).get())
        val executor = Ya.m_2(Qa.c_2.a_2.b, Dispatchers.IO)
        val requestFactory = Ya.d_2(emptySet())
        val handler = pc.f_2(executor, requestFactory, td.b_2(executor, requestFactory), Dispatchers.IO, Qa.c_2.a_2.b, cb.c_2())
        assertSame(handler, (PaymentElementProviderFactory(Xe.e_2.a(handler), 4).get() as pc.a_2).a)
    }
}
