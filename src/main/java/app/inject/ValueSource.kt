package app.inject

/** Supplies a value. */
fun interface ValueSource {
    fun get(): Any?
}
