/*
 * Each queued task is wrapped so that its finishing, even by throwing, hands the next one to the
 * delegate.
 */
package camera.executor

import java.util.ArrayDeque
import java.util.concurrent.Executor

/** Runs its tasks one at a time, in order, on [delegate]. */
class SerialExecutor(private val delegate: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(command: Runnable) {
        tasks.add(Runnable { try { command.run() } finally { scheduleNext() } })
        // Only an idle executor starts the chain; otherwise the running task's finally reaches
        // this one.
        if (active == null) scheduleNext()
    }

    @Synchronized
    private fun scheduleNext() {
        active = tasks.poll()
        active?.let(delegate::execute)
    }
}
