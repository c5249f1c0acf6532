package shoppay

import alignment.Alignments
import androidx.compose.ui.d_2
import images.ImageSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SectionPreviewLambdaTest {
    @Test
    fun previewShowsTheSection() {
        val lambda = SectionPreviewLambda(0x7f130270, ImageSource(0x7f0801bc), Alignments.Presets.standard, d_2)
        val root = replay(lambda, RuntimeEnvironment.getApplication())
        assertEquals(listOf("ShopPay, signed in"), root.texts())
        assertEquals(1, root.find("Icon").size)
    }
}
