package adapters

/** Reads the current value of a state holder. */
fun interface StateValueReader {
    fun read(): Any?
}
