package app.util

/** Orders items by their keys. */
object ItemSorter {
    class Item(val key: Int)

    class SortEntry(val item: Item)

    @JvmStatic
    fun compareKeys(a: Int, b: Int): Int = a.compareTo(b)
}
