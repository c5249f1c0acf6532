package scroll

/** The scroll position of a lazy list and what it shows. */
class ListState(
    @JvmField var firstVisibleIndex: Int = 0,
    @JvmField var firstVisibleOffset: Int = 0,
) {
    /** One visible item: its index, its offset from the list start and its size, in pixels. */
    class VisibleItem(@JvmField val index: Int, @JvmField val offset: Int, @JvmField val size: Int)

    class LayoutInfo(@JvmField val visibleItems: List<VisibleItem> = emptyList(), @JvmField val spacing: Int = 0)

    @JvmField
    var layoutInfo = LayoutInfo()

    /** Puts [index] first, at offset 0; the list lays out from there on its next pass. */
    fun requestScrollToItem(index: Int) {
        firstVisibleIndex = index
        firstVisibleOffset = 0
    }
}
