package app.tasks

/** A callback that takes the result of a task. */
typealias TaskCallback = (Result<Unit>) -> Unit
