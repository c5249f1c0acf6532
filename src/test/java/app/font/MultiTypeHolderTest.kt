/*
 * Checks MultiTypeHolder, whose behaviour follows from the constructor argument. It covers an
 * AtomicBoolean flag set by a host message, font loading from a context, and scroll arithmetic
 * over a ListState. It also covers JPEG length trimming under a device quirk and consent sources
 * kept in an EnumMap and encoded as a string. Each test builds the holder with one kind of
 * argument.
 */
package app.font

import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk
import app.pigeonmessages.PigeonMessages
import consent.ConsentSource
import consent.ConsentType
import fonts.AssetFontSource
import fonts.FontSource
import fonts.ResourceFontSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import scroll.ListState
import java.util.EnumMap
import java.util.concurrent.atomic.AtomicBoolean

@RunWith(RobolectricTestRunner::class)
class MultiTypeHolderTest {
    @Test
    fun hostCallSetsTheFlag() {
        val holder = MultiTypeHolder(false)
        holder.handle(PigeonMessages.MessageData(true))
        assertTrue((holder.value as AtomicBoolean).get())
    }

    @Test
    fun resourceFontsLoadOrFail() {
        val holder = MultiTypeHolder(RuntimeEnvironment.getApplication())
        // For these asset and resource sources the blocking call throws NullPointerException,
        // while a FontSource of no known kind gives null.
        assertTrue(runCatching { holder.loadFontBlocking(AssetFontSource("a.ttf")) }.exceptionOrNull() is NullPointerException)
        assertNull(holder.loadFontBlocking(object : FontSource {}))
        assertTrue(runCatching { holder.loadFontBlocking(ResourceFontSource(0x7f0fffff)) }.exceptionOrNull() is NullPointerException)
        // Unlike the blocking call, the suspending loader fails with IllegalStateException for the
        // same resource and with IllegalArgumentException for an unknown source kind.
        val failure = runCatching { runBlocking { holder.loadFont(ResourceFontSource(0x7f0fffff)) } }.exceptionOrNull()
        assertTrue(failure is IllegalStateException)
        assertTrue(runCatching { runBlocking { holder.loadFont(object : FontSource {}) } }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun scrollMathsUsesVisibleItemsOrTheirAverage() {
        val state = ListState(4, 30)
        val holder = MultiTypeHolder(state, 1)
        // Before any layout info is set, the distance is 0 and the last visible index is 0.
        assertEquals(0f, holder.distanceToItem(10))
        assertEquals(0, holder.lastVisibleIndex())
        state.layoutInfo = ListState.LayoutInfo(
            listOf(ListState.VisibleItem(4, -30, 100), ListState.VisibleItem(5, 78, 120), ListState.VisibleItem(6, 206, 111)), 8,
        )
        // Item 5 is visible, so its offset 78 is used as is. For item 10, 678 matches 206 + 4 ×
        // 118, where 118 is the average step between the visible offsets, (206 − (−30)) / 2.
        assertEquals(78f, holder.distanceToItem(5))
        assertEquals(678f, holder.distanceToItem(10))
        assertEquals(6, holder.lastVisibleIndex())
        // Scrolling to 12 makes it the first visible index with offset 0.
        holder.scrollToItem(12)
        assertEquals(12, holder.firstVisibleIndex())
        assertEquals(0, holder.firstVisibleOffset())
    }

    /**
     * Builds a fixed header followed by the given tail bytes.
     */
    private fun jpeg(vararg tail: Int) = (intArrayOf(0xFF, 0xD8, 0xFF, 0xE0, 0x00, 0x04, 0x00, 0x00, 0xFF, 0xDA, 0x00, 0x02) + tail)
        .map { it.toByte() }.toByteArray()

    @Test
    fun jpegIsTrimmedAfterEndOfImageOnQuirkyDevices() {
        val data = jpeg(0x11, 0xFF, 0xD9, 0x00, 0x00, 0x00)
        // Without the quirk, and with the quirk on the default build, the full length is returned.
        assertEquals(data.size, MultiTypeHolder(null, 7).jpegDataLength(data))
        val quirky = MultiTypeHolder(LargeJpegImageQuirk(), 7)
        assertEquals(data.size, quirky.jpegDataLength(data))
        ShadowBuild.setBrand("samsung")
        ShadowBuild.setModel("SM-G930F")
        // Once the shadowed brand and model are set, the three trailing bytes are dropped; the
        // noEnd data still keeps its full length.
        assertEquals(data.size - 3, quirky.jpegDataLength(data))
        val noEnd = jpeg(0x11, 0x22)
        assertEquals(noEnd.size, quirky.jpegDataLength(noEnd))
    }

    @Test
    fun consentSourcesAreCopiedAndEncoded() {
        val given = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        given[ConsentType.AD_STORAGE] = ConsentSource.TCF
        val holder = MultiTypeHolder(given)
        holder.setSource(ConsentType.ANALYTICS_STORAGE, 0)
        holder.setSource(ConsentType.AD_USER_DATA, -10)
        holder.putSource(ConsentType.AD_PERSONALIZATION, ConsentSource.INITIALIZATION)
        // The map passed in still has one entry, so the holder works on its own copy of it.
        assertEquals(1, given.size)
        assertEquals("17534", holder.toString())
        holder.setSource(ConsentType.AD_STORAGE, 99)
        // Setting the ad storage source to 99 changes only the second character of the encoding.
        assertEquals("10534", holder.toString())
    }
}
