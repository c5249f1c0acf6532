package providers

/** Provides a value on demand from its supplier. */
class ValueProvider(private val supplier: () -> Any?) {
    fun provide(): Any? = supplier()
}
