package mapping

/** Builds a selection state step by step. */
object StateBuilder {
    /** The selection made so far; [update] replaces it. */
    data class State(val selection: String? = null) {
        fun update(value: String?): State = copy(selection = value)
    }
}
