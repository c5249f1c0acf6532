package app.work

/** A unit of work, the step it has reached, and what to run when the step changes. */
class WorkItem(@JvmField val onChanged: Runnable) {
    @JvmField var step: WorkStep? = null
}

/** One step of a work item: the action it runs, its key, and the handle of the job it started. */
class WorkStep(@JvmField val action: Runnable, private val key: Any?, @JvmField val handle: Handle?) {
    /** The job a step started; [`val$a`] tells whether it still runs. */
    class Handle(@JvmField val `val$a`: Activity)

    fun interface Activity {
        fun isActive(): Boolean
    }

    fun key(): Any? = key
}

/** Work items waiting and finished, and the keys of the steps still held. */
class WorkQueue {
    @JvmField val pending = LinkedHashSet<WorkItem>()
    @JvmField val finished = LinkedHashSet<WorkItem>()
    @JvmField val keys = HashSet<Any?>()
    @JvmField val released = ArrayList<WorkItem>()

    /** Lets go of a finished item. */
    fun release(item: WorkItem) {
        released.add(item)
    }
}
