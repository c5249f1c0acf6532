package flags

/** Supplies the current value of one flag. */
fun interface FlagSupplier {
    fun get(): Any?
}

/** The same supplier under the name its other callers use. */
typealias FlagValueSupplier = FlagSupplier
