package media.common

/** The periods of a playlist, by uid, with each period's offset (us) in its window. */
open class Timeline(@JvmField val periods: Map<Any, Long> = emptyMap()) {
    class Period {
        @JvmField var uid: Any? = null
        @JvmField var positionInWindowUs = 0L
    }

    open fun isEmpty(): Boolean = periods.isEmpty()

    /** Fills [period] with the period of [uid]; throws IllegalArgumentException for an unknown uid. */
    open fun getPeriodByUid(uid: Any, period: Period): Period {
        period.uid = uid
        period.positionInWindowUs = requireNotNull(periods[uid]) { "Unknown period $uid" }
        return period
    }
}
