package scoping

/** Makes providers that create their value once and then hand out the same one. */
object CachedProviders {
    fun of(provider: Xe.g_2<*>): Xe.g_2<Any?> = object : Xe.g_2<Any?> {
        private val value by lazy { provider.get() }
        override fun get(): Any? = value
    }
}
