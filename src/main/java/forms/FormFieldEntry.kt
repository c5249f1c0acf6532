/*
 * Immutable form field state; withValue replaces the value and keeps isComplete.
 */
package forms

data class FormFieldEntry(val value: String?, val isComplete: Boolean) {
    fun withValue(updatedValue: String?): FormFieldEntry = copy(value = updatedValue)
}
