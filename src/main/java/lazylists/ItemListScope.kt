package lazylists

/** Collects the items of a lazy list in order: single items and runs of indexed rows. */
class ItemListScope {
    /** One list item: its key, its content type and its content (scope, composer, flags). */
    class Entry(val key: Any?, val contentType: Any?, val content: (Any?, Any?, Any?) -> Any?)

    val entries = ArrayList<Entry>()

    fun item(key: Any?, contentType: Any?, content: Function3<Any?, Any?, Any?, Any?>) {
        entries.add(Entry(key, contentType, content))
    }

    fun items(
        count: Int,
        key: ((Int) -> Any)?,
        contentType: (Int) -> Any?,
        itemContent: Function4<Any?, Any?, Any?, Any?, Any?>,
    ) {
        for (index in 0 until count) {
            entries.add(Entry(key?.invoke(index), contentType(index)) { scope, composer, changed ->
                itemContent.invoke(scope, index, composer, changed)
            })
        }
    }

    companion object {
        /** Adds one item with no content type; [mask] marks the arguments left at their defaults. */
        @JvmStatic
        fun item(scope: ItemListScope, key: Any?, content: Function3<Any?, Any?, Any?, Any?>, mask: Int) {
            scope.item(if (mask and 1 != 0) null else key, null, content)
        }
    }
}
