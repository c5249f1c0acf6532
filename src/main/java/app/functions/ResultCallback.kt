package app.functions

/** A callback that takes a result or an exception. */
typealias ResultCallback = (Any?) -> Any?
