package deferred

/** A value produced by its source on first use. */
class LazyValue(source: Source) : supply.LazyValue<Any?>(source::produce) {
    interface Source {
        fun produce(): Any?
    }
}
