package app.tasks2

/** The value a task holds now; readers see the latest [current]. */
class TaskState(@Volatile @JvmField var current: Any?)
