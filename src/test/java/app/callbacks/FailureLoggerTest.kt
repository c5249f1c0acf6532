package app.callbacks

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * The test of a failure logger: for each index, a failed result is logged under its tag with its
 * throwable and the unit value comes back; a successful result logs nothing. Index 9 stands for the default.
 */
@RunWith(RobolectricTestRunner::class)
abstract class FailureLoggerTest(private val tags: Map<Int, String>, private val logger: (Any, Int) -> Any) {
    @Suppress("UNCHECKED_CAST")
    @Test
    fun logsAFailureUnderTheTagOfItsIndex() {
        for ((index, tag) in tags) {
            ShadowLog.clear()
            val error = IllegalStateException("failed $index")
            assertSame(Unit, (logger("ctx", index) as (Any?) -> Any?).invoke(Wf.n_2(Wf.n_2.a_2(error))))
            assertSame(error, ShadowLog.getLogsForTag(tag).single().throwable)
            ShadowLog.clear()
            (logger("ctx", index) as (Any?) -> Any?).invoke(Wf.n_2("value"))
            assertEquals(0, ShadowLog.getLogs().size)
        }
    }
}
