package app.json

/** Constructs an instance for a JSON reader. */
fun interface InstanceFactory {
    fun construct(): Any
}
