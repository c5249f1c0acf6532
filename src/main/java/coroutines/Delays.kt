package coroutines

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DisposableHandle

/** Schedules timeouts on one shared daemon timer thread. */
object Delays {
    private val timer: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { task ->
        Thread(task, "timeout-timer").apply { isDaemon = true }
    }

    /** A scheduler that runs a block after a delay, and can be disposed before it fires. */
    fun interface TimeoutScheduler {
        fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle
    }

    private val scheduler = TimeoutScheduler { timeMillis, block, _ ->
        val future = timer.schedule(block, timeMillis, TimeUnit.MILLISECONDS)
        DisposableHandle { future.cancel(false) }
    }

    @JvmStatic
    fun delayOf(context: CoroutineContext): TimeoutScheduler = scheduler
}
