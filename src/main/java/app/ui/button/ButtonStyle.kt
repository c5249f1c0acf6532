package app.ui.button

/** The shape a loading button is drawn with; Default is the one the button uses. */
sealed class ButtonStyle {
    object Default : ButtonStyle()
}
