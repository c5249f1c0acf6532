package app.tasks2

/** Errors of a camera control's operations. */
object ControlErrors {
    /** The operation was cancelled, for example by a newer one. */
    class Canceled(message: String) : Exception(message)
}
