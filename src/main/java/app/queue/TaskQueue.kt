package app.queue

import java.util.ArrayDeque
import java.util.concurrent.Executor

/** Runs its tasks one after another on [executor]. */
class TaskQueue(private val executor: Executor) {
    @JvmField val tasks = ArrayDeque<Runnable>()
    @JvmField var active: Runnable? = null

    /** The queue's runner: schedules the next task after each one. */
    inner class Worker {
        fun scheduleNext() {
            synchronized(this@TaskQueue) {
                active = tasks.poll()
                active?.let(executor::execute)
            }
        }
    }
}
