/*
 * Checks ViewModelProviderFactory ids 0 to 2, each wrapping its input in its own holder. Ids 0 and
 * 2 wrap the same SavedStateHandle, and identity checks confirm the same object is stored.
 */
package injection.factories

import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertSame
import org.junit.Test

class ViewModelProviderFactoryTest {
    @Test
    fun eachIdWrapsItsValue() {
        val handle = SavedStateHandle()
        assertSame(handle, (ViewModelProviderFactory(Xe.e_2.a(handle), 0).get() as oc.H_2).a)
        val launcher = nc.p_2(Hd.w_2(Any()))
        assertSame(launcher, (ViewModelProviderFactory(Xe.e_2.a(launcher), 1).get() as zd.n_2).a)
        assertSame(handle, (ViewModelProviderFactory(Xe.e_2.a(handle), 2).get() as jd.j_2).a)
    }
}
