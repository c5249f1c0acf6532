package eldelia

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import com.stripe.android.auth.PaymentBrowserAuthContract
import com.stripe.android.financialconnections.model.F_2
import com.stripe.android.financialconnections.model.p_2
import com.stripe.android.networking.PaymentAnalyticsRequestFactory
import config.LegacyStarterConfig
import dropdown.DropdownItem
import hosts.StarterHost
import launchers.PaymentLauncherRegistry
import lazylists.ItemListScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import params.MethodCreationParams
import presentation.AuthFlowState
import presentation.SheetViewState
import starters.BrowserAuthStarter
import tokenconfig.TokenConfig
import tokenflow.TokenRequest
import tokenflow.TokenSession
import java.time.Duration
import kotlin.time.Duration.Companion.seconds

@RunWith(RobolectricTestRunner::class)
class ConsentCallbacksTest {
    @Test
    fun tokenRequestStartsAndTimesOut() {
        val session = TokenSession(Handler(Looper.getMainLooper()))
        ConsentCallbacks(1, session, TokenConfig(5.seconds))("token-1")
        assertEquals(TokenRequest.Status.Running, session.request!!.status)
        assertEquals("token-1", session.request!!.token)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999))
        assertFalse(session.timedOut)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertTrue(session.timedOut)
        assertEquals(TokenRequest.Status.Cancelled, session.request!!.status)
    }

    @Test
    fun paymentMethodCreationFiresItsEvent() {
        val requests = ArrayList<Ya.AnalyticsRequest>()
        val executor = object : Ya.c_2 { override fun a(request: Ya.AnalyticsRequest) { requests.add(request) } }
        val factory = PaymentAnalyticsRequestFactory(RuntimeEnvironment.getApplication(), { "pk" }, emptySet())
        ConsentCallbacks(2, com.stripe.android.networking.a_2(executor, factory), MethodCreationParams("card", setOf("PaymentSheet")))(Unit)
        assertEquals("stripe_android.payment_method_creation", requests.single().eventName)
        assertEquals("card", requests.single().params["source_type"])
        assertEquals(listOf("PaymentSheet"), requests.single().params["product_usage"])
    }

    @Test
    fun dropdownPickClosesTheMenuAndHandsOnTheItem() {
        val expanded = Bg.f_2.v(true, L0.p1_2.b)
        val picked = ArrayList<DropdownItem>()
        val item = DropdownItem("US", "United States")
        ConsentCallbacks(3, { it: DropdownItem -> picked.add(it); Unit }, expanded)(item)
        assertFalse(expanded.value)
        assertEquals(listOf(item), picked)
    }

    @Test
    fun failedReturnUrlFailsTheAuthFlow() {
        val state = SheetViewState(viewEffect = "pending")
        val failed = ConsentCallbacks("https://example.com/return", "canceled")(state) as SheetViewState
        val expected = AuthFlowState.Failed(
            "https://example.com/return", "Received return_url with failed status: https://example.com/return", "canceled",
        )
        assertEquals(SheetViewState(authFlowState = expected, viewEffect = "pending"), failed)
    }

    @Test
    fun paneListHasAHeaderAndARowPerEntry() {
        val entries = listOf(p_2("a", "Account A"), p_2("b", "Account B"))
        val clicked = ArrayList<p_2>()
        val scope = ItemListScope()
        ConsentCallbacks(5, F_2(F_2.a_2(entries), "Choose accounts"), { it: p_2 -> clicked.add(it); Unit })(scope)
        assertEquals(3, scope.entries.size)
        val root = L0.j_2().compose { composer -> scope.entries.forEach { it.content(null, composer, 0) } }
        assertEquals(listOf("Choose accounts", "Account A", "Account B"), root.texts())
        root.click("Account B")
        assertEquals(listOf(entries[1]), clicked)
        assertEquals(p_2::class.java.name, scope.entries[1].contentType)

        val empty = ItemListScope()
        ConsentCallbacks(5, F_2(F_2.a_2(emptyList()), "None"), { _: p_2 -> })(empty)
        assertEquals(1, empty.entries.size)
    }

    @Test
    fun browserAuthPrefersTheRegisteredLauncher() {
        val launcher = object : ActivityResultLauncher<PaymentBrowserAuthContract.a_2>() {
            override fun launch(input: PaymentBrowserAuthContract.a_2) {}
        }
        val host = StarterHost(Robolectric.buildActivity(Activity::class.java).get())
        val config = LegacyStarterConfig(50000)
        val modern = ConsentCallbacks(6, Xe.e_2.a(PaymentLauncherRegistry(launcher)), config)(host)
        assertEquals(launcher, (modern as BrowserAuthStarter.Modern).launcher)
        val legacy = ConsentCallbacks(6, Xe.e_2.a(PaymentLauncherRegistry(null)), config)(host) as BrowserAuthStarter.Legacy
        assertEquals(host, legacy.host)
        assertEquals(config, legacy.config)
    }
}
