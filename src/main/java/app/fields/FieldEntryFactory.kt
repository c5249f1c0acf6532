/*
 * Wraps a raw field value and its completeness flag into a FormFieldEntry.
 */
package app.fields

import forms.FormFieldEntry

internal class FieldEntryFactory : (String, Boolean) -> FormFieldEntry {
    override fun invoke(rawFieldValue: String, isComplete: Boolean): FormFieldEntry {
        return FormFieldEntry(rawFieldValue, isComplete)
    }
}
