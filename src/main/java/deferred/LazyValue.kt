package deferred

/** A value produced by its source on first use. */
class LazyValue(source: Source) {
    val value: Any? by lazy { source.produce() }

    interface Source {
        fun produce(): Any?
    }
}
