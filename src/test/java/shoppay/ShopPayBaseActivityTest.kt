package shoppay

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShopPayBaseActivityTest {
    @Test
    fun onCreateSetsUpShowsTheScreenAndBackPressFinishesWithTheTransition() {
        val activity = Robolectric.buildActivity(ShopPayActivity::class.java).create().get()
        assertEquals(android.R.anim.fade_in, shadowOf(activity).pendingTransitionEnterAnimationResourceId)
        assertEquals(listOf("Continue"), activity.screen!!.texts())
        assertTrue(activity.onBackPressedDispatcher.hasEnabledCallbacks())

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(android.R.anim.fade_out, shadowOf(activity).pendingTransitionExitAnimationResourceId)
    }

    @Test
    fun initializedActivitySkipsSetUpAndCallback() {
        val controller = Robolectric.buildActivity(ShopPayActivity::class.java)
        controller.get().initialized = true
        val activity = controller.create().get()
        assertFalse(activity.onBackPressedDispatcher.hasEnabledCallbacks())
        assertEquals(-1, shadowOf(activity).pendingTransitionEnterAnimationResourceId)
    }
}
