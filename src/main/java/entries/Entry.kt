package entries

/** An item of an [EntryList]. */
interface Entry

/** An entry held in a plain list. */
open class ListEntry : Entry

/** A list read by index. */
interface EntryList {
    operator fun get(index: Int): Entry
}
