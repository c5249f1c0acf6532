package holder

/** A value made by [factory]; [reset] makes it anew. */
class ValueHolder(private val factory: () -> Any?) {
    private var current: Any? = null

    fun value(): Any? = current

    fun reset() {
        current = factory()
    }
}
