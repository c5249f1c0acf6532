package app.host

/** Computes the result of a map-style call. */
class ResultProvider(val block: () -> Any?) {
    fun compute(): Any? = block()
}
