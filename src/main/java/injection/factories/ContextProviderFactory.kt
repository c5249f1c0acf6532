/*
 * Reads a fixed instance: id 0 treats it as an Application and returns its application context,
 * and other ids wrap the Context's package name in md.a_2.
 */
package injection.factories

import android.app.Application
import android.content.Context

class ContextProviderFactory(
    val provider: Xe.e_2<*>,
    val id: Int,
) : Xe.d_2<Any?> {

    override fun get(): Any? {
        return when (id) {
            0 -> provider.let { instance ->
                (instance.a as Application).applicationContext
            }
            else -> provider.let { instance ->
                md.a_2((instance.a as Context).packageName)
            }
        }
    }
}
