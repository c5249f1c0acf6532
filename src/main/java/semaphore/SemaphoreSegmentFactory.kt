/*
 * Shared lambda building a SemaphoreSegment from an id and its previous segment.
 */
package semaphore

object SemaphoreSegmentFactory {
    val instance: (Long, SemaphoreSegment) -> SemaphoreSegment = { id, prev ->
        SemaphoreSegment(id, prev, 0)
    }
}
