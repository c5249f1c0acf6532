/*
 * The id picks the result from the source. Id 0 wraps a payment config provider, 2 wraps the
 * activity contract, and any id above 3 wraps a pc.f_2. Ids 1 and 3 look up callbacks and return
 * null, 1 from a factory's string and 3 from a fixed instance.
 */
package injection.factories

import com.stripe.android.shoppay.ShopPayActivityContract

class PaymentElementProviderFactory(
    val source: Xe.g_2<*>,
    val id: Int,
) : Xe.d_2<Any?> {

    override fun get(): Any? {
        return when (id) {
            0 -> Be.b_2(source as Hd.O_2, 2)
            1 -> (source as Xe.d_2<*>).let { factory ->
                // Looks up the callbacks for the identifier; the result is not used here.
                Uc.a_2.a(factory.get() as String)
                null
            }
            2 -> source.let { provider ->
                hd.a_2(provider.get() as ShopPayActivityContract)
            }
            3 -> (source as Xe.e_2<*>).let { instance ->
                Uc.a_2.a(instance.a as String)
                null
            }
            else -> source.let { provider ->
                pc.a_2(provider.get() as pc.f_2)
            }
        }
    }
}
