package app.callbacks

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BooleanResultCallbackTest {
    @Test
    fun passesTheBooleanOnAndRejectsOtherValues() {
        val results = ArrayList<Result<Boolean?>>()
        val callback = BooleanResultCallback { results += it }
        callback.onReceiveValue(true)
        callback.onReceiveValue(null)
        assertEquals(listOf(Result.success(true), Result.success(null)), results)
        assertTrue(runCatching { callback.onReceiveValue("yes") }.exceptionOrNull() is ClassCastException)
    }
}
