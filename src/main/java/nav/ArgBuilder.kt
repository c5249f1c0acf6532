package nav

/** Builds a navigation argument: its type, whether it may be null and its default. */
class ArgBuilder {
    class Builder {
        var type: ArgType<Any?>? = null
        var nullable = false
        var defaultValue: Any? = null
        var hasDefault = false
    }

    val builder = Builder()
}
