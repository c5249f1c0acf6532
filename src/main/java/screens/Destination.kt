package screens

/** Where a screen sits: the primary or a secondary screen. */
sealed class Destination {
    object Primary : Destination()
    object Secondary : Destination()
}
