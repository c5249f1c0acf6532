package app.tasks2

/** Capture requests that an image capture issues one at a time (CameraX's TakePictureManager); Dart's preview calls read a preview as one too. */
open class CameraRequestBuilder {
    /** Requests waiting to be issued, oldest first. */
    val pendingRequests = ArrayDeque<Runnable>()

    /** Issues the oldest waiting request, if any. */
    fun processNext() {
        pendingRequests.removeFirstOrNull()?.run()
    }
}
