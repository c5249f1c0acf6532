/*
 * Checks that LogoLambda draws one Icon whose drawable, content description and tint follow
 * whether the user is authenticated. The signed-in and guest icons use different drawables and
 * descriptions.
 */
package shoppay

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resources.ResourcePainter
import theme.ThemeColors

@RunWith(RobolectricTestRunner::class)
class LogoLambdaTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Replays the composable against the application context and returns its only Icon node;
     * single fails if there are none or several.
     */
    private fun icon(authenticated: Boolean) = replay(LogoLambda(authenticated), context).find("Icon").single()

    @Test
    fun logoAndDescriptionFollowTheAuthenticationState() {
        val signedIn = icon(true)
        assertEquals(0x7f0801bc, (signedIn.props["painter"] as ResourcePainter).id)
        assertEquals("ShopPay, signed in", signedIn.props["contentDescription"])
        assertEquals(ThemeColors.Default.iconColor, signedIn.props["tint"])
        val guest = icon(false)
        assertEquals(0x7f08019c, (guest.props["painter"] as ResourcePainter).id)
        assertEquals("ShopPay", guest.props["contentDescription"])
    }
}
