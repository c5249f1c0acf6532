/*
 * Checks that both segment factories create a segment with the given id, linked back to the passed
 * predecessor and with no pointers yet.
 */
package semaphore

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class SemaphoreSegmentFactoryTest {
    @Test
    fun bothFactoriesLinkTheNewSegmentToItsPredecessor() {
        val first = SemaphoreSegment(0, null, 0)
        for (factory in listOf(SemaphoreSegmentFactory.instance, SemaphoreSegmentFactoryAlt.instance)) {
            val next = factory(7L, first)
            assertEquals(7L, next.id)
            assertSame(first, next.prev)
            assertEquals(0, next.pointers)
        }
    }
}
