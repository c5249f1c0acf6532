package camera.zoom

/** A set of camera options by option id. */
open class Config(val options: Map<Option, Any?>) {
    /** An option, by its id. */
    data class Option(val id: String)

    /** How an option set again is weighed against one set before. */
    enum class OptionPriority { ALWAYS_OVERRIDE, REQUIRED, OPTIONAL }
}
