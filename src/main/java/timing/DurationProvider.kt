/*
 * Times named steps with the elapsed-realtime clock; end answers milliseconds since start, or null
 * without one.
 */
package timing

import android.os.SystemClock

/** Measures how long named steps take. */
class DurationProvider {
    private val starts = HashMap<String, Long>()

    fun start(key: String) {
        starts[key] = SystemClock.elapsedRealtime()
    }

    fun end(key: String): Long? = starts.remove(key)?.let { SystemClock.elapsedRealtime() - it }
}
