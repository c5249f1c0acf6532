/*
 * Stand-in for the payment SDK's Dagger modules and their generated factories under obfuscated
 * names: each factory hands out what its module method provides.
 */
package Hd

import android.content.Context
import com.stripe.android.paymentsheet.PaymentOptionContract
import com.stripe.android.paymentsheet.analytics.EventReporter
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** The address element module. */
class a_2

/** The payment options module. */
class H_2

/** The payment sheet launcher module. */
class Z_2

/** Subcomponent builders; each holds the component that created it. */
class m_2(@JvmField val a: Any)
class n_2(@JvmField val a: Any)
class v_2(@JvmField val a: Any)
class w_2(@JvmField val a: Any)

/** Provides the enable-logging flag, off outside debug builds. */
class N_2 : Xe.d_2<Boolean> {
    override fun get(): Boolean = false

    object a_2 {
        @JvmField
        val a = N_2()
    }
}

/** Provides the duration provider. */
class M_2 : Xe.d_2<cb.c_2> {
    override fun get(): cb.c_2 = cb.c_2()

    object a_2 {
        @JvmField
        val a = M_2()
    }
}

/** Provides the IO work context. */
class G_2(module: kotlin.jvm.internal.C_2) : Xe.d_2<CoroutineContext> {
    override fun get(): CoroutineContext = Dispatchers.IO
}

/** Id 0: the application context of the context its provider yields. */
class O_2(private val provider: Xe.g_2<*>, private val id: Int) : Xe.d_2<Any?> {
    override fun get(): Any? = (provider.get() as Context).applicationContext
}

/** Id 0: the publishable-key lambda for the application context. */
class P_2(private val provider: Xe.g_2<*>, private val id: Int) : Xe.d_2<Any?> {
    override fun get(): Any? = Be.j_2(provider.get(), 9)
}

/** The payment element callback identifier of the arguments. */
class I_2(module: H_2, private val args: Xe.g_2<PaymentOptionContract.a_2>) : Xe.d_2<String> {
    override fun get(): String = args.get().a
}

/** The product usage tokens of the arguments. */
class L_2(module: H_2, private val args: Xe.g_2<PaymentOptionContract.a_2>) : Xe.d_2<Set<String>> {
    override fun get(): Set<String> = args.get().b
}

/** The enable-logging flag of the arguments. */
class K_2(module: H_2, private val args: Xe.g_2<PaymentOptionContract.a_2>) : Xe.d_2<Boolean> {
    override fun get(): Boolean = args.get().c
}

/** The event reporter mode of the payment options screen. */
class J_2(module: H_2) : Xe.d_2<EventReporter.Mode> {
    override fun get(): EventReporter.Mode = EventReporter.Mode.Custom
}
