package actions

/** An action run later by a task. */
fun interface DeferredAction {
    fun perform()
}
