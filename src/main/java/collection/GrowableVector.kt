package collection

/** A list on an array that grows as elements are added. */
class GrowableVector<T>(initial: Array<T>) {
    @Suppress("UNCHECKED_CAST")
    private val items = ArrayList<T>(initial.asList())

    val size: Int get() = items.size

    fun add(element: T) = items.add(element)

    fun removeAt(index: Int): T = items.removeAt(index)

    operator fun get(index: Int): T = items[index]
}
