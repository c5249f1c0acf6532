package app.function

/** A function that supplies a value. */
typealias ValueFunction = () -> Any?
