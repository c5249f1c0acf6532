package supply

/** A value built by [initializer] on the first [get] and kept after. */
open class LazyValue<T>(initializer: () -> T) {
    private val value by lazy(initializer)

    fun get(): T = value
}
