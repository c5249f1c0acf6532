package navigation

/** Moves between indexes of a sequence. */
interface IndexNavigator {
    fun getIndexOfValue(i: Int): Int
    fun getSequenceOfValue(i: Int): Int
    fun findPreviousIndex(i: Int): Int
    fun findNextIndex(i: Int): Int
}
