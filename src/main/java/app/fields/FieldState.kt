package app.fields

/**
 * The validation state of a field's current input.
 */
fun interface FieldState {
    fun getError(): FieldError?
}

/**
 * An error a field shows under its input.
 */
data class FieldError(val message: String)
