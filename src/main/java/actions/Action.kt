package actions

/** What a user did on a selection screen. */
sealed interface Action {
    /** The selection changed to [value]. */
    data class SelectionChange(val value: String?) : Action
}
