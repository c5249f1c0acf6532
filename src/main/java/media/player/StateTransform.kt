package media.player

/** Makes the next state from the previous one. */
fun interface StateTransform {
    fun transform(previous: Any?): Any?
}
