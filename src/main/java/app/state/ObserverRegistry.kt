package app.state

/** The observers of the shared state, replaced as a whole under [lock]. */
object ObserverRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    var observers: List<*> = emptyList<Any?>()
}
