package app.jobs

/** Runs jobs that keep their state in [store]. */
class JobRunner(val store: Store) {
    fun interface Store {
        fun reset()
    }
}
