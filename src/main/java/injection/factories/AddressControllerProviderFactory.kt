/*
 * Id picks the result: 0 gives a fixed one-name set, 1 gives field a of the entry looked up by the
 * owner's string (null if none), and any other id gives a C0_2 wrapper.
 */
package injection.factories

import qb.C0_2

class AddressControllerProviderFactory(
    val owner: Any,
    val id: Int,
) : Xe.d_2<Any?> {

    override fun get(): Any? {
        return when (id) {
            0 -> (owner as Hd.a_2).javaClass.let { setOf("PaymentSheet.AddressController") }
            1 -> (owner as Xe.d_2<*>).let { factory ->
                val entry = Uc.a_2.a(factory.get() as String)
                entry?.a
            }
            else -> (owner as Xe.g_2<*>).let { provider ->
                C0_2(provider.get() as cc.A_2)
            }
        }
    }
}
