package functions

/** A one-argument callback: Kotlin's function type under this package's name. */
typealias UnaryCallback = (Any?) -> Any?
