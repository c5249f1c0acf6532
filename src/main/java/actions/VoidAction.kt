package actions

/** An action with no argument and no result. */
fun interface VoidAction {
    fun invoke()
}
