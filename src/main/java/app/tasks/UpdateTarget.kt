package app.tasks

/** Something a task brings up to date. */
interface UpdateTarget {
    fun update(force: Boolean)
}
