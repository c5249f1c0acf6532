package app.ui.button

import android.os.SystemClock

/** Lets a click through only when the one before it is far enough back. */
interface ClickThrottler {
    fun throttle(onClick: () -> Unit)
}

class ClickThrottlerImpl(private val intervalMillis: Long = 500L) : ClickThrottler {
    private var lastClick: Long? = null

    override fun throttle(onClick: () -> Unit) {
        val now = SystemClock.uptimeMillis()
        val last = lastClick
        if (last == null || now - last >= intervalMillis) {
            lastClick = now
            onClick()
        }
    }
}
