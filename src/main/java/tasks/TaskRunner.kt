package tasks

/** Runs jobs; a job is done once finish was called. */
class TaskRunner {
    class Job(private val onFinish: Runnable?) {
        @JvmField var finished = false

        fun finish() {
            if (finished) return
            finished = true
            onFinish?.run()
        }
    }
}
