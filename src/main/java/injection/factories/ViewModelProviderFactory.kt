/*
 * Ids 0 and above 1 both build from a saved state handle, 0 through a provider and the others from
 * a fixed instance. Id 1 wraps an nc.p_2 in zd.n_2.
 */
package injection.factories

import androidx.lifecycle.SavedStateHandle

class ViewModelProviderFactory(
    val source: Xe.g_2<*>,
    val id: Int,
) : Xe.d_2<Any?> {

    override fun get(): Any? {
        return when (id) {
            0 -> source.let { provider ->
                oc.H_2(provider.get() as SavedStateHandle)
            }
            1 -> source.let { provider ->
                zd.n_2(provider.get() as nc.p_2)
            }
            else -> (source as Xe.e_2<*>).let { instance ->
                jd.j_2(instance.a as SavedStateHandle)
            }
        }
    }
}
