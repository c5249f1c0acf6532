/*
 * Checks SessionValueProviderFactory ids 0 to 3. Id 0 gives null, id 1 gives a string, id 2 gives
 * the PaymentElement constant, and id 3 gives the string held by its argument.
 */
package injection.factories

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SessionValueProviderFactoryTest {
    @Test
    fun eachIdGivesItsValue() {
        assertNull(SessionValueProviderFactory(Xe.e_2.a("id"), 0).get())
        assertEquals(Ya.d_2.g.toString(), SessionValueProviderFactory(Ag.h_2(), 1).get())
        assertEquals(Sc.c_2.PaymentElement, SessionValueProviderFactory(Ag.h_2(), 2).get())
        assertEquals("session", SessionValueProviderFactory(Xe.e_2.a(bc.d_2("session")), 3).get())
    }
}
