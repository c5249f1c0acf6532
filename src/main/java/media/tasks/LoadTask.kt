package media.tasks

/** One load run on a loader thread. */
class LoadTask(private val load: Runnable) : Runnable {
    override fun run() = load.run()
}
