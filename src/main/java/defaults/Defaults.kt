package defaults

// Holds the current default value handed out by providers.
object Defaults {
    @JvmStatic
    var current: Any? = null
}
