/*
 * Checks CallbackResultProviderFactory. Id 0 returns a function that reads the stored account id.
 * Id 1 returns the result handler registered under a key, or null when none is registered.
 */
package injection.factories

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CallbackResultProviderFactoryTest {
    @Test
    fun id0ReadsTheAccountIdAndOtherIdsTheCallbackResult() {
        val context = RuntimeEnvironment.getApplication()
        // Clears the cached configuration and writes both keys to shared preferences, so the
        // account id has to be read from storage.
        app.payments.PaymentConfiguration.instance = null
        context.getSharedPreferences("PaymentConfiguration", Context.MODE_PRIVATE).edit().putString("key_publishable_key", "pk").putString("key_account_id", "acct_1").commit()
        val accountId = CallbackResultProviderFactory(Hd.O_2(Xe.e_2.a(context), 0), 0).get() as Function0<*>
        assertEquals("acct_1", accountId())
        Uc.a_2.b("result-1", Uc.b_2(null, "handler"))
        assertEquals("handler", CallbackResultProviderFactory(Xe.e_2.a("result-1"), 1).get())
        assertNull(CallbackResultProviderFactory(Xe.e_2.a("missing"), 1).get())
    }
}
