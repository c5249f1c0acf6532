package sdkutil

/** Work run one job at a time. */
class WorkQueue {
    fun interface Job {
        fun execute()
    }
}
