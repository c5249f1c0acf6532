package app.fields

/** A form element whose state is read as it is now. */
interface FieldElement {
    fun state(): Any?
}
