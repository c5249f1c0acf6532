package app.callbacks

/** A callback that takes the result of a call. */
typealias ResultCallback = (Result<Boolean?>) -> Unit
