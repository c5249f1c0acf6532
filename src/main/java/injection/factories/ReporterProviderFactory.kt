package injection.factories

import A0.l0_2
import kotlinx.coroutines.Dispatchers

class ReporterProviderFactory(
    val owner: Any,
    val provider: Xe.g_2<*>,
    val id: Int,
) : Xe.d_2<Any?> {

    /**
     * Id 0 returns the provider's reporter unchanged. Any other id builds eb.c_2 from the request
     * executor, the request factory and the work context.
     */
    override fun get(): Any? {
        return when (id) {
            0 -> {
                val reporter = provider.get() as Bd.d_2
                (owner as Hd.a_2).javaClass
                reporter
            }
            else -> {
                val requestExecutor = (owner as Ya.n_2).get() as Ya.c_2
                val requestFactory = provider.get() as Ya.d_2
                val workContext = Dispatchers.IO
                l0_2.r(workContext)
                eb.c_2(requestExecutor, requestFactory, workContext)
            }
        }
    }
}
