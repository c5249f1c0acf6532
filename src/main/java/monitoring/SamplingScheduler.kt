package monitoring

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicInteger

/** Samples the app's state on a timer thread; samples counts the runs. */
object SamplingScheduler {
    @JvmField val samples = AtomicInteger()

    @JvmField val executor: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor { Thread(it, "sampling").apply { isDaemon = true } }

    @JvmField val task = Runnable { samples.incrementAndGet() }
}
