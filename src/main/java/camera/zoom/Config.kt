package camera.zoom

/** A set of camera options by option id. */
open class Config(val options: Map<Option, Any?>) {
    /** An option, by its id; [token] is what it stands for (a Camera2 option's capture request key). */
    data class Option(val id: String, val token: Any? = null)

    /** How an option set again is weighed against one set before. */
    enum class OptionPriority { ALWAYS_OVERRIDE, REQUIRED, OPTIONAL }
}
