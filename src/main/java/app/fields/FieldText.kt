package app.fields

/** A field's text. */
data class FieldText(val text: String) {
    companion object {
        fun of(text: String) = FieldText(text)
    }
}
