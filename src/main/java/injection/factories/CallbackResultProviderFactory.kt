/*
 * Id 0 wraps the source in Ac.X_2. Other ids return field b of the entry found for the source's
 * string, or null if there is none.
 */
package injection.factories

class CallbackResultProviderFactory(
    val source: Xe.d_2<*>,
    val id: Int,
) : Xe.d_2<Any?> {

    override fun get(): Any? {
        return when (id) {
            0 -> Ac.X_2(source as Hd.O_2, 1)
            else -> source.let { factory ->
                var entry = Uc.a_2.a(factory.get() as String)
                entry?.b
            }
        }
    }
}
