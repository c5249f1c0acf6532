package time

import kotlin.time.Duration

/** Converts durations for Android's millisecond APIs. */
object DurationMillis {
    @JvmStatic
    fun toMillis(duration: Duration): Long = duration.inWholeMilliseconds
}
