package snapshot

/** Takes snapshots of a rendered view; failures go to its error listener. */
class SnapshotHost {
    fun interface ErrorListener {
        fun onError(error: Exception)
    }
}
