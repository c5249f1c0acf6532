package app.functions

/** A callback of two values. */
fun interface PairCallback {
    fun invoke(first: Any?, second: Any?): Any?
}
