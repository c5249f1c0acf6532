package mediautil

/** Completes with the last value once remaining reaches zero. */
class CountdownHandler(@JvmField var remaining: Int, private val onComplete: (Any?) -> Unit) {
    fun complete(value: Any?) = onComplete(value)
}
