package shoppay

import org.junit.Assert.assertEquals
import org.junit.Test

class ToggleLambdaTest {
    @Test
    fun replaysToggleWithItsStateAndContent() {
        val switch = replay(ToggleLambda(true, label("Save for later"), 0)).find("Switch").single()
        assertEquals(true, switch.props["checked"])
        assertEquals(listOf("Save for later"), switch.texts())
    }
}
