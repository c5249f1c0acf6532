/*
 * The id chooses the value. Id 0 looks up callbacks and returns null, 1 returns Ya.d_2.g as text,
 * and 2 returns the PaymentElement integration value. Any other id reads field m of a fixed
 * bc.d_2.
 */
package injection.factories

import Ag.h_2
import java.util.UUID

class SessionValueProviderFactory(
    val source: Any,
    val id: Int,
) : Xe.d_2<Any?> {

    override fun get(): Any? {
        return when (id) {
            0 -> (source as Xe.d_2<*>).let { factory ->
                // Looks up the callbacks for the identifier; the result is not used here.
                Uc.a_2.a(factory.get() as String)
                null
            }
            1 -> (source as h_2).let {
                val uuid: UUID = Ya.d_2.g
                // Reads the stored UUID rather than generating a new one.
                uuid.toString()
            }
            2 -> (source as h_2).let { host ->
                setPaymentElementMode(host)
                Sc.c_2.PaymentElement
            }
            else -> (source as Xe.e_2<*>).let { instance ->
                (instance.a as bc.d_2).m
            }
        }
    }

    companion object {
        @JvmStatic
        fun setPaymentElementMode(host: h_2) {
            val mode = Sc.c_2.PaymentElement
        }
    }
}
