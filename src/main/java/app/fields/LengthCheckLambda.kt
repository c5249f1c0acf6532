/*
 * Pairs a value with a validity flag. The value is valid when the spec is optional or the value is
 * at least minLength characters long, and a null minimum counts as zero.
 */
package app.fields

internal class LengthCheckLambda(
    private val spec: TextFieldSpec,
) : (String, Int?) -> Pair<String, Boolean> {
    override fun invoke(value: String, minLength: Int?): Pair<String, Boolean> {
        val minimumLength = minLength ?: 0
        val isValid = (
                value.length >= minimumLength
                        || spec.isOptional
                )
        return Pair(value, isValid)
    }
}
