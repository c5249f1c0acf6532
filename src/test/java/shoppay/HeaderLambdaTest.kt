package shoppay

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class HeaderLambdaTest {
    private var backs = 0
    private val onBack = object : functions.VoidAction {
        override fun invoke(): Any? = backs++
    }

    @Test
    fun backButtonRunsOnBackPressUnlessSubmitting() {
        assertTrue(replay(HeaderLambda(false, onBack, 0)).click("Back"))
        assertEquals(1, backs)
        assertFalse(replay(HeaderLambda(true, onBack, 0)).click("Back"))
        assertEquals(1, backs)
    }
}
