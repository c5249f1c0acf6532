package jobs

/** A unit of work run by the job scheduler; runs counts how often it ran. */
class ScheduledJob(private val work: Runnable) {
    @JvmField var runs = 0

    companion object {
        @JvmStatic
        fun runJob(job: ScheduledJob) {
            job.runs++
            job.work.run()
        }
    }
}
