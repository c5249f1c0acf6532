package monitoring

import java.util.concurrent.atomic.AtomicBoolean

/** Starts app monitoring once per process. */
object MonitorStarter {
    @JvmField val started = AtomicBoolean(false)

    @Volatile @JvmField var enabled = false

    @JvmStatic
    fun enable() {
        enabled = true
    }
}
