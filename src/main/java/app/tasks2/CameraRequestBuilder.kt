package app.tasks2

/** A camera preview use case as Dart names it. */
open class CameraRequestBuilder {
    /** Requests waiting to be issued, oldest first. */
    val pendingRequests = ArrayDeque<Runnable>()

    /** Issues the oldest waiting request, if any. */
    fun processNext() {
        pendingRequests.removeFirstOrNull()?.run()
    }
}
