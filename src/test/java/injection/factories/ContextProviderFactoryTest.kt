/*
 * Checks that ContextProviderFactory id 0 returns the application context of the given
 * application. Id 1 returns the package name wrapped in a value, compared by equality rather than
 * identity.
 */
package injection.factories

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContextProviderFactoryTest {
    @Test
    fun id0GivesTheApplicationContextAndOthersThePackageName() {
        val application = RuntimeEnvironment.getApplication()
        assertSame(application.applicationContext, ContextProviderFactory(Xe.e_2.a(application), 0).get())
        assertEquals(md.a_2(application.packageName), ContextProviderFactory(Xe.e_2.a(application), 1).get())
    }
}
