/*
 * Checks how ZoomStateProvider combines a fake camera with CameraCharacteristicsCompat. The
 * capability values, the characteristics and the ZoomRangeHolder.current range decide whether zoom
 * info and zoom state come from the camera, from fixed defaults or from a remapping. The fake
 * camera reports a state of 2, 8, 1, 0.5 through a MutableLiveData that tests can update.
 */
package camera.zoom

import android.hardware.camera2.CameraCharacteristics
import android.util.Pair
import android.util.Range
import android.util.Rational
import androidx.lifecycle.MutableLiveData
import app.tasks2.ZoomInfo
import app.tasks2.ZoomState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZoomStateProviderTest {
    /**
     * Always claims stabilization support, so any false result must come from the characteristics.
     */
    private class Camera(state: ZoomState) : InternalCameraInfo {
        val live = MutableLiveData(state)
        override val zoomInfo = object : ZoomInfo {
            override val zoomRange = Range(0, 10)
            override val zoomRatio = Rational(2, 1)
        }
        override val zoomStateLiveData = live
        override fun isVideoStabilizationSupported() = true
    }

    private val camera = Camera(ZoomState(2f, 8f, 1f, 0.5f))

    private fun provider(vararg capabilities: Int, characteristics: List<Pair<*, *>> = emptyList()) =
        ZoomStateProvider(camera, CameraCharacteristicsCompat(emptyMap(), ZoomRangeHolder(capabilities, characteristics)))

    @After
    fun clearRange() {
        // current is set through the class; clearing it after each test keeps a range set in one
        // test from changing the next.
        ZoomRangeHolder.current = null
    }

    @Test
    fun stabilizationAndZoomInfoFollowTheCapabilities() {
        assertTrue(provider().isVideoStabilizationSupported())
        val modes = CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES
        // A stabilization modes list holding only 0 must make the provider report no support.
        assertFalse(provider(characteristics = listOf(Pair(modes, intArrayOf(0)))).isVideoStabilizationSupported())
        assertSame(camera.zoomInfo, provider(7).zoomInfo)
        val fallback = provider(0).zoomInfo
        // With capability 0 instead of 7 the provider falls back to an empty zoom range and a zero
        // ratio.
        assertEquals(Range(0, 0), fallback.zoomRange)
        assertEquals(Rational.ZERO, fallback.zoomRatio)
    }

    @Test
    fun zoomStateIsFixedCameraOwnOrRemapped() {
        // With capability 7 the state is a fixed 1, 1, 1, 0, not the camera's own.
        assertEquals(ZoomState(1f, 1f, 1f, 0f), provider(7).zoomStateLiveData.value)
        assertSame(camera.live, provider(0).zoomStateLiveData)
        ZoomRangeHolder.current = Range(1f, 8f)
        // A range of 1 to 8, the bounds the camera state already holds, still gives the camera's
        // own LiveData.
        assertSame(camera.live, provider(0).zoomStateLiveData)

        ZoomRangeHolder.current = Range(1.5f, 4f)
        val p = provider(0)
        val remapped = p.zoomStateLiveData
        // The remapped LiveData is created once and returned again on later reads.
        assertSame(remapped, p.zoomStateLiveData)
        // The 2 is kept, the 8 and 1 are replaced by the range ends 4 and 1.5, and the last value
        // is N.c_2.x of 2, 1.5 and 4.
        assertEquals(ZoomState(2f, 4f, 1.5f, N.c_2.x(2f, 1.5f, 4f)), remapped.value)
        camera.live.value = ZoomState(3f, 8f, 1f, 0.7f)
        // Updating the camera's LiveData flows through the remapping: ratio 3 with the same range
        // ends.
        assertEquals(ZoomState(3f, 4f, 1.5f, N.c_2.x(3f, 1.5f, 4f)), remapped.value)
    }
}
