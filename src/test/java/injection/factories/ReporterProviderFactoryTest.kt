/*
 * Checks ReporterProviderFactory. Id 0 returns the injected reporter unchanged, while id 1 builds
 * a new one from the executor provider and keeps the given request factory and the IO dispatcher.
 */
package injection.factories

import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertSame
import org.junit.Test

class ReporterProviderFactoryTest {
    @Test
    fun id0HandsBackTheReporterAndOthersBuildOne() {
        val requestFactory = Ya.d_2(emptySet())
        val reporter = Bd.d_2(Ya.m_2(Qa.c_2.a_2.b, Dispatchers.IO), requestFactory, Dispatchers.IO)
        assertSame(reporter, ReporterProviderFactory(Hd.a_2(), Xe.e_2.a(reporter), 0).get())
        val executors = Ya.n_2(Xe.e_2.a(Qa.c_2.a_2.b), Xe.e_2.a(Dispatchers.IO), 0)
        val built = ReporterProviderFactory(executors, Xe.e_2.a(requestFactory), 1).get() as eb.c_2
        assertSame(requestFactory, built.b)
        assertSame(Dispatchers.IO, built.c)
    }
}
