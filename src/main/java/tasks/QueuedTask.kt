package tasks

/** A task waiting in a queue; execute runs it. */
class QueuedTask(private val work: Runnable) {
    fun execute() = work.run()
}
