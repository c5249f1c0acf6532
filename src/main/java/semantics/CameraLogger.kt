package semantics

/** Semantics helpers: describe names the component for accessibility. */
object CameraLogger {
    fun describe(receiver: PropertyReceiver, name: String) = receiver.c("ContentDescription", name)
}
