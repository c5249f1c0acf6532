package app.tasks2

/** A focus and metering action: points for auto focus, exposure and white balance. */
class FocusMeteringAction(val afPoints: List<MeteringPoint>, val aePoints: List<MeteringPoint>, val awbPoints: List<MeteringPoint>) {
    /** Collects the points, starting with [point] for [mode]; a mode is a mix of FLAG_AF, FLAG_AE and FLAG_AWB. */
    open class Builder(point: MeteringPoint, mode: Int) {
        val afPoints = ArrayList<MeteringPoint>()
        val aePoints = ArrayList<MeteringPoint>()
        val awbPoints = ArrayList<MeteringPoint>()

        init {
            addPoint(point, mode)
        }

        fun addPoint(point: MeteringPoint, mode: Int): Builder {
            if (mode and FLAG_AF != 0) afPoints.add(point)
            if (mode and FLAG_AE != 0) aePoints.add(point)
            if (mode and FLAG_AWB != 0) awbPoints.add(point)
            return this
        }

        fun build() = FocusMeteringAction(afPoints.toList(), aePoints.toList(), awbPoints.toList())
    }

    /** What a started action gave: whether the camera focused on its auto-focus points. */
    class Result(val isFocusSuccessful: Boolean)

    companion object {
        const val FLAG_AF = 1
        const val FLAG_AE = 2
        const val FLAG_AWB = 4
    }
}
