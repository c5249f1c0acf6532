package activityresult

/** Receives the result of a launched activity. */
fun interface ResultCallback<O> {
    fun onActivityResult(result: O)
}
