package usecases

/** A focus and metering action: the points it meters, each with its metering mode flags. */
class FocusAction private constructor(@JvmField val points: List<Pair<FocusPoint, Int>>) {
    class Builder(point: FocusPoint, flags: Int) {
        private val points = arrayListOf(point to flags)

        fun build(): FocusAction = FocusAction(points.toList())
    }

    companion object {
        const val FLAG_AF = 1
        const val FLAG_AE = 2
        const val FLAG_AWB = 4
    }
}
