package forms

/**
 * The fields a form shows, by label, in order.
 */
data class FormConfig(val fields: List<String>)
