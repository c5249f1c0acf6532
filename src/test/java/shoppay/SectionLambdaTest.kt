package shoppay

import alignment.Alignments
import androidx.compose.ui.d_2
import images.ImageSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resources.ResourcePainter

@RunWith(RobolectricTestRunner::class)
class SectionLambdaTest {
    @Test
    fun replaysSectionWithItsLabelAndIcon() {
        val root = replay(SectionLambda(0x7f130186, ImageSource(0x7f08019c), Alignments.Presets.standard, d_2, 0), RuntimeEnvironment.getApplication())
        assertEquals(listOf("ShopPay"), root.texts())
        assertEquals(0x7f08019c, (root.find("Icon").single().props["painter"] as ResourcePainter).id)
    }
}
