package collections

/** Small list helpers. */
object CollectionHelpers {
    fun toSet(items: List<*>): Set<Any?> = items.toSet()

    /** The first item, or null for an empty list. */
    fun selectFrom(items: List<*>): Any? = items.firstOrNull()
}
