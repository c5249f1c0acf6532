/*
 * Stand-in for the payment SDK's Link wiring under obfuscated names: H_2 the Link API repository
 * factory, e_2 the Link configuration factory, u_2 the Link coordinator factory, E_2 the Link
 * launcher factory and p_2 the launcher it builds.
 */
package nc

import com.stripe.android.link.i

class H_2(private val stripeRepository: Xe.g_2<*>, private val errorReporter: Xe.g_2<*>) : Xe.d_2<Any?> {
    override fun get(): Any? = LinkRepository(stripeRepository.get(), errorReporter.get() as td.b_2)

    class LinkRepository(@JvmField val a: Any?, @JvmField val b: td.b_2)
}

class e_2(private val configuration: Xe.g_2<*>, private val repository: Xe.g_2<*>) : Xe.d_2<Any?> {
    override fun get(): Any? = LinkDependencies(configuration.get(), repository.get())

    class LinkDependencies(@JvmField val a: Any?, @JvmField val b: Any?)
}

class u_2(
    private val componentBuilder: Hd.v_2,
    private val identifier: Xe.g_2<*>,
    private val dependencies: Xe.g_2<*>,
    private val store: Xe.g_2<*>,
) : Xe.d_2<i> {
    override fun get(): i = i(componentBuilder, identifier.get() as String, dependencies.get(), store.get() as oc.O_2)
}

class p_2(@JvmField val a: Hd.w_2)

class E_2(private val componentBuilder: Hd.w_2) : Xe.d_2<p_2> {
    override fun get(): p_2 = p_2(componentBuilder)
}
