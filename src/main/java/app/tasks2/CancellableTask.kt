package app.tasks2

import java.util.concurrent.Future

/** A task that was handed to an executor; future is what cancels it. */
class CancellableTask(@JvmField val future: Future<*>)
