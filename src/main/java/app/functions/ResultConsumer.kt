package app.functions

import app.tasks2.SurfaceResult

/** Takes the result of a surface request. */
fun interface ResultConsumer {
    fun accept(result: SurfaceResult)
}
