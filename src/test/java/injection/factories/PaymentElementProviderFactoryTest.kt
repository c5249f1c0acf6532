/*
 * Checks PaymentElementProviderFactory: ids 1 and 3 give null for this input, and id 4 wraps the
 * given handler, checked by identity. The handler is assembled from an executor and a request
 * factory on the IO dispatcher.
 */
package injection.factories

import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentElementProviderFactoryTest {
    @Test
    fun eachIdBuildsItsValue() {
        assertNull(PaymentElementProviderFactory(Xe.e_2.a("id"), 1).get())
        assertNull(PaymentElementProviderFactory(Xe.e_2.a("id"), 3).get())
        val executor = Ya.m_2(Qa.c_2.a_2.b, Dispatchers.IO)
        val requestFactory = Ya.d_2(emptySet())
        val handler = pc.f_2(executor, requestFactory, td.b_2(executor, requestFactory), Dispatchers.IO, Qa.c_2.a_2.b, cb.c_2())
        assertSame(handler, (PaymentElementProviderFactory(Xe.e_2.a(handler), 4).get() as pc.a_2).a)
    }
}
