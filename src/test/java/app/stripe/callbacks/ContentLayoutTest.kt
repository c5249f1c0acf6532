package app.stripe.callbacks

import org.junit.Assert.assertEquals
import org.junit.Test

class ContentLayoutTest {
    @Test
    fun dismissBarRunsOnDismiss() {
        var dismissed = 0
        val onDismiss = object : kg.a_2<Wf.VoidResult> {
            override fun invoke(): Wf.VoidResult { dismissed++; return Wf.VoidResult.a }
        }
        val root = L0.j_2().compose { ContentLayout(onDismiss).invoke(it, 0) }
        val bar = root.children.single()
        assertEquals("Row", bar.props["layout"])
        val close = bar.find("IconButton").single()
        assertEquals("Close", close.props["description"])
        close.click()
        assertEquals(1, dismissed)
    }
}
