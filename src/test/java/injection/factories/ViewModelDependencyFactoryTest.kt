/*
 * Checks ViewModelDependencyFactory ids 0 to 4, each of which wraps its single input in a
 * different holder. The test unwraps each holder and checks by identity that the same object was
 * stored. Ids 0 and 2 both take the application context, and the id 4 callback is a plain identity
 * function.
 */
package injection.factories

import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewModelDependencyFactoryTest {
    @Test
    fun eachIdWrapsItsValue() {
        val context = RuntimeEnvironment.getApplication()
        assertSame(context, (ViewModelDependencyFactory(Xe.e_2.a(context), 0).get() as Ad.u_2).a)
        val account = object : oc.I_2 {}
        assertSame(account, (ViewModelDependencyFactory(Xe.e_2.a(account), 1).get() as fd.d_2).a)
        assertSame(context, (ViewModelDependencyFactory(Xe.e_2.a(context), 2).get() as oc.O_2).a)
        val spec = object : cc.m_2 {}
        assertSame(spec, (ViewModelDependencyFactory(Xe.e_2.a(spec), 3).get() as qb.I0_2).a)
        val callback = object : Function1<Any?, Any?> { override fun invoke(p1: Any?): Any? = p1 }
        assertSame(callback, (ViewModelDependencyFactory(Xe.e_2.a(callback), 4).get() as ud.c_2).a)
    }
}
