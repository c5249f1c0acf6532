/*
 * Returns the field state's error only when the user has entered input.
 */
package app.fields

internal class ActionLambda : (Boolean, FieldState) -> FieldError? {
    override fun invoke(hasUserInput: Boolean, fieldState: FieldState): FieldError? {
        return fieldState.getError()?.takeIf { hasUserInput }
    }
}
