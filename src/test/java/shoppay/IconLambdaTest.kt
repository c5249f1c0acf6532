package shoppay

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IconLambdaTest {
    @Test
    fun kindZeroShowsTheModeLogo() {
        val context = RuntimeEnvironment.getApplication()
        val icon = replay(IconLambda(ScreenMode.GUEST, 0, 0), context).find("Icon").single()
        assertEquals("ShopPay", icon.props["contentDescription"])
        assertEquals(0, replay(IconLambda(ScreenMode.LOADING, 0, 0), context).find("Icon").size)
    }

    @Test
    fun otherKindsShowTheMenuActionButton() {
        var clicks = 0
        val action = object : functions.VoidAction {
            override fun invoke(): Any? = clicks++
        }
        assertTrue(replay(IconLambda(action, 0, 1)).find("IconButton").single().click())
        assertEquals(1, clicks)
    }
}
