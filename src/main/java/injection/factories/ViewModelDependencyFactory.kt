/*
 * The id picks what is built from the source's value: a context for 0 and 2 (Ad.u_2 and oc.O_2),
 * an oc.I_2 for 1, a cc.m_2 for 3, and a one-argument function for any other id.
 */
package injection.factories

import android.content.Context
import qb.I0_2

class ViewModelDependencyFactory(
    val source: Xe.g_2<*>,
    val id: Int,
) : Xe.d_2<Any?> {

    override fun get(): Any? {
        return when (id) {
            0 -> source.let { provider ->
                Ad.u_2(provider.get() as Context, 2)
            }
            1 -> source.let { provider ->
                fd.d_2(provider.get() as oc.I_2)
            }
            2 -> source.let { provider ->
                oc.O_2(provider.get() as Context)
            }
            3 -> source.let { provider ->
                I0_2(provider.get() as cc.m_2)
            }
            else -> source.let { provider ->
                ud.c_2(provider.get() as Function1<*, *>)
            }
        }
    }
}
