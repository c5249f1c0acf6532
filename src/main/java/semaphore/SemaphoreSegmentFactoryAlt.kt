/*
 * Shared lambda, with the same body as SemaphoreSegmentFactory, building a SemaphoreSegment from
 * an id and its predecessor.
 */
package semaphore

object SemaphoreSegmentFactoryAlt {
    val instance: (Long, SemaphoreSegment) -> SemaphoreSegment = { id, prev ->
        SemaphoreSegment(id, prev, 0)
    }
}
