package scheduling

/** Actions put off until their queue runs them. */
class DeferredQueue {
    fun interface Action {
        fun perform()
    }
}
