/*
 * Checks OrderingComparator's two orderings: mode 0 compares SortEntry item keys ascending, and
 * mode 1 compares level first and order index second.
 */
package app.util

import model.MeasuredItem
import org.junit.Assert.assertEquals
import org.junit.Test

class OrderingComparatorTest {
    @Test
    fun modeZeroSortsEntriesByKey() {
        val entries = listOf(3, 1, 2).map { ItemSorter.SortEntry(ItemSorter.Item(it)) }
        assertEquals(listOf(1, 2, 3), entries.sortedWith(OrderingComparator(0)).map { it.item.key })
    }

    @Test
    fun otherModesSortByLevelThenOrderIndex() {
        fun item(level: Int, index: Int) = MeasuredItem(MeasuredItem.Properties(MeasuredItem.Attributes(level)), index)
        val items = listOf(item(2, 0), item(1, 5), item(1, 3))
        // The level 1 items come first, ordered by index 3 then 5; the level 2 item with index 0
        // follows.
        assertEquals(listOf(3, 5, 0), items.sortedWith(OrderingComparator(1)).map { it.orderIndex() })
    }
}
