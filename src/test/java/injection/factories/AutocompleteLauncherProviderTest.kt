/*
 * Checks that AutocompleteLauncherProvider builds its client from the injected Context and from
 * the key in the autocomplete arguments. The test reads both back from the built client's fields,
 * and Robolectric supplies the application context.
 */
package injection.factories

import android.content.Context
import com.stripe.android.paymentsheet.addresselement.AutocompleteContract
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AutocompleteLauncherProviderTest {
    @Test
    fun buildsThePlacesClientWithTheArgsKey() {
        val context: Context = RuntimeEnvironment.getApplication()
        val provider = AutocompleteLauncherProvider(Xe.e_2.a(context), Xe.e_2.a(AutocompleteContract.a_2("US", "places-key")))
        val placesClient = provider.get() as se.b_2
        assertEquals("places-key", placesClient.d)
        assertEquals(context, placesClient.c)
    }
}
