package app.fields

/**
 * Describes a text field; an optional field is valid at any length.
 */
data class TextFieldSpec(val isOptional: Boolean)
