package app.fields

/** Holds a field's current value. */
interface FieldHolder {
    fun get(): Any?
}
