package shoppay

import org.junit.Assert.assertEquals
import org.junit.Test

class ErrorLambdaTest {
    private val actions = mutableListOf<Any?>()
    private val onAction = object : functions.Function1 {
        override fun invoke(p1: Any?): Any? = actions.add(p1)
    }

    @Test
    fun detailsToggleAsksOnActionForTheOtherState() {
        val root = replay(ErrorLambda(false, true, onAction, 0))
        assertEquals(listOf("Something went wrong", "Check your details and try again.", "Hide details"), root.texts())
        root.click("Hide details")
        assertEquals(listOf<Any?>(false), actions)
    }

    @Test
    fun openKeyboardHidesTheToggle() {
        assertEquals(listOf("Something went wrong"), replay(ErrorLambda(true, false, onAction, 0)).texts())
    }
}
