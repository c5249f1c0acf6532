package gestures

/** Something that runs scroll blocks, one at a time; block is a suspend block run with a ScrollScope. */
interface ScrollableTarget {
    suspend fun scroll(priority: ScrollPriority, block: Function2<Any?, Any?, Any?>)
}
