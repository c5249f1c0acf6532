package app.indexing

import java.util.Timer
import java.util.TimerTask

/** Runs the indexing task on a timer; only one timer drives it at a time. */
class IndexingScheduler(private val index: () -> Unit) {
    @JvmField var timer: Timer? = null
    @JvmField var currentTask: IndexingTask? = null

    /** One indexing pass per timer tick. */
    inner class IndexingTask : TimerTask() {
        override fun run() = index()
    }

    companion object {
        const val TAG = "IndexingScheduler"
    }
}
