package model

/** An item laid out on a level; items on one level keep their order index. */
class MeasuredItem(val properties: Properties, private val orderIndex: Int) {
    class Attributes(val level: Int)

    class Properties(val attributes: Attributes)

    fun orderIndex(): Int = orderIndex
}
