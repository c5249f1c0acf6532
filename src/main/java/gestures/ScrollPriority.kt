package gestures

/** Which scroll wins when two want the same target. */
enum class ScrollPriority {
    Default,
    UserInput,
    PreventUserInput,
}
