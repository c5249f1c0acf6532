package flow

/** Receives the values a flow emits. */
fun interface ValueCollector<T> {
    suspend fun emit(value: T)
}
