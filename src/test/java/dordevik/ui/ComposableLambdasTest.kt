package dordevik.ui

import androidx.compose.ui.ModifierElement
import androidx.compose.ui.platform.LocalContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import theme.ThemeColors
import theme.ThemeTypography

@RunWith(RobolectricTestRunner::class)
class ComposableLambdasTest {
    private fun compose(block: () -> Unit): runtime.Node {
        val composer = L0.j_2()
        composer.hostLocals[LocalContext] = RuntimeEnvironment.getApplication()
        return composer.compose { block() }
    }

    @Test
    fun itemsShowTheirContent() {
        val scope = object : androidx.compose.foundation.lazy.LazyItemScope {}
        assertEquals(listOf("Popular banks"), compose { ComposableLambdas.headerItem(scope) }.texts())
        val divider = compose { ComposableLambdas.divider24Item(scope) }.find("Divider").single()
        assertEquals(listOf(ModifierElement("height", 24f)), divider.modifier.elements())
        val title = compose { ComposableLambdas.titleItem() }.find("Text").single()
        assertEquals("Search for your bank", title.text)
        assertEquals(ThemeColors.Default.textColor, title.props["color"])
        assertEquals(ThemeTypography.Default.titleStyle.fontSize, (title.props["style"] as F1.I_2).fontSize)
        val icon = compose { ComposableLambdas.searchIconItem() }.find("Icon").single()
        assertEquals("Search icon", icon.props["contentDescription"])
        assertEquals(ThemeColors.Default.iconColor, icon.props["tint"])
    }
}
