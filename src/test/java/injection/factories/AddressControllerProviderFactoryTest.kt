/*
 * Checks AddressControllerProviderFactory for ids 0 to 2. Id 0 gives a fixed one-element set, id 1
 * looks up a callback by key and gives null for an unknown key, and id 2 wraps the given spec.
 */
package injection.factories

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class AddressControllerProviderFactoryTest {
    @Test
    fun eachIdHandsOutItsValue() {
        assertEquals(setOf("PaymentSheet.AddressController"), AddressControllerProviderFactory(Hd.a_2(), 0).get())
        val callback = Any()
        Uc.a_2.b("address-1", Uc.b_2(callback, null))
        assertSame(callback, AddressControllerProviderFactory(Xe.e_2.a("address-1"), 1).get())
        assertNull(AddressControllerProviderFactory(Xe.e_2.a("unknown"), 1).get())
        val spec = object : cc.A_2 {}
        assertSame(spec, (AddressControllerProviderFactory(Xe.e_2.a(spec), 2).get() as qb.C0_2).a)
    }
}
