package app.util

import model.MeasuredItem

/**
 * Mode 0 compares [ItemSorter.SortEntry] values by their item keys; any other mode compares
 * [MeasuredItem] values by level, falling back to their order index on equal levels.
 */
class OrderingComparator(val mode: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any) = when (mode) {
        // Both arguments must be SortEntry values here; any other type throws ClassCastException.
        0 -> ItemSorter.compareKeys((a as ItemSorter.SortEntry).item.key, (b as ItemSorter.SortEntry).item.key)
        else -> {
            val measuredItemA = a as MeasuredItem
            val measuredItemB = b as MeasuredItem
            val levelA = measuredItemA.properties.attributes.level
            val levelB = measuredItemB.properties.attributes.level
            when (levelA) {
                // Equal levels fall back to orderIndex, so items on one level keep that relative
                // order.
                levelB -> measuredItemA.orderIndex().compareTo(measuredItemB.orderIndex())
                else -> levelA.compareTo(levelB)
            }
        }
    }
}
