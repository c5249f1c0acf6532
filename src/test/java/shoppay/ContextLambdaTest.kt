package shoppay

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContextLambdaTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun replaysModeContentWithTheAppWall() {
        val root = replay(ContextLambda(ScreenMode.AUTHENTICATED, true, context, 0), context)
        val label = context.applicationInfo.loadLabel(context.packageManager)
        assertEquals(listOf("Continue in $label", "Pay now"), root.texts())
        assertEquals("ShopPay, signed in", root.find("Icon").single().props["contentDescription"])
    }

    @Test
    fun loadingShowsProgressWithoutLogoOrAppWall() {
        val root = replay(ContextLambda(ScreenMode.LOADING, false, context, 0), context)
        assertEquals(emptyList<String>(), root.texts())
        assertEquals(0, root.find("Icon").size)
        assertEquals(2, root.find("ProgressIndicator").size)
    }
}
